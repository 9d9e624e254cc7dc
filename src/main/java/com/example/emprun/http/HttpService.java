/*
 * Declares the server endpoints as Retrofit methods. Each annotation pairs an HTTP verb with a
 * path relative to the base URL, and each call returns an RxJava 1 Observable of GenericResponse
 * wrapping the typed payload. @Query arguments become URL parameters, while @Body arguments (maps,
 * beans or plain objects) are serialized by the converter of the Retrofit instance that builds the
 * service. Every method sends a Connection: close header, so the connection is closed after each
 * response instead of being kept for reuse. Many of these paths also appear in HttpUtils as full
 * URL strings.
 */
package com.example.emprun.http;

import cn.eltetia.lib.server2.response.GenericResponse;

import com.example.emprun.bean.DeviceDetailVo;
import com.example.emprun.bean.DictsModel;
import com.example.emprun.bean.DotInfosList;
import com.example.emprun.bean.EquipmentInfoCollectModel;
import com.example.emprun.bean.EquipmentLogList;
import com.example.emprun.bean.LoginResponse;
import com.example.emprun.bean.MyDeviceList;
import com.example.emprun.bean.SdyDotAcquisitionPartReturnVo;
import com.example.emprun.equipmentcheck.bean.SdyCylinderInstall;
import com.example.emprun.equipmentinstall.bean.DeviceList;
import com.example.emprun.equipmentsign.bean.EmployeeList;
import com.example.emprun.equipmentsign.bean.EquipmentList;
import com.example.emprun.equipmentsign.bean.SignOrderData;
import com.example.emprun.property.change.ApplyChangeList;
import com.example.emprun.property.change.check_accept.CheckAcceptCheboxEntity;
import com.example.emprun.property.change.complete_add.bean.DotListModel;
import com.example.emprun.property.change.entity.AssetGotoEntity;
import com.example.emprun.property.change.entity.EquipChangeReasonEntity;
import com.example.emprun.property.change.entity.EquipGroupReturn;
import com.example.emprun.property.change.entity.MainCabinetList;
import com.example.emprun.property.change.execute_operation.ExecuteEquipAboutInfoEntity;
import com.example.emprun.property.change.execute_operation.ExecuteOperateEntity;
import com.example.emprun.property.collect.bean.AssetDetailModel;
import com.example.emprun.property.collect.bean.CollectTaskList;
import com.example.emprun.property.collect.bean.DistinctListModel;
import com.example.emprun.property.collect.bean.PlaceDetail;
import com.example.emprun.property.collect.bean.SiteList;
import com.example.emprun.property.scan.ScanResult;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime from these annotations. No request goes out until
 * the returned Observable is subscribed, and each new subscription sends the request again. Paths
 * have no leading slash, so they resolve under the base URL's last directory: a base path ending
 * in /base/ plus device/myList gives /base/device/myList, whereas a leading slash would drop
 * /base/.
 */
public interface HttpService {
    //版本检查
    @Headers("Connection:close")
    @GET("version/checkVersion")
    Observable<GenericResponse<String>> versionCheck(@Query("version") String version, @Query("device") int device);

    /**
     * Posts the map as the request body and parses the acquisition list into
     * EquipmentInfoCollectModel; HttpUtils.GetCollectList names the same path as a full URL.
     */
    @Headers("Connection:close")
    @POST("acquisition/list")
    Observable<GenericResponse<EquipmentInfoCollectModel>> myEquipmentInfoList(@Body Map<String, String> map);

    //更新设备操作状态
    @Headers("Connection:close")
    @POST("device/updateDeviceOperate")
    Observable<GenericResponse<String>> updateDeviceOperate(@Body Map<String, String> map);

    //执行设备更新资产信息
    @Headers("Connection:close")
    @POST("operation/executionEquipment")
    Observable<GenericResponse<String>> executionEquipment(@Body Map<String, String> map);

    //执行设备获取申请单信息
    @Headers("Connection:close")
    @POST("operation/findApply")
    Observable<GenericResponse<ExecuteOperateEntity>> getsummitExecuteDevices(@Body Map<String, String> map);

    //设备调动申请-设备型号列表
    @Headers("Connection:close")
    @POST("apply/devicesList")
    Observable<GenericResponse<EquipGroupReturn>> applyDevicesList(@Body Map<String, String> map);

    //设备变更-获取变更申请单信息
    @Headers("Connection:close")
    @POST("apply/assetDetails")
    Observable<GenericResponse<EquipGroupReturn>> getDevicesInfo(@Body Map<String, String> map);

    //根据ID获取变更信息
    @Headers("Connection:close")
    @GET("apply/changeInfo/getByParams")
    Observable<GenericResponse<EquipChangeReasonEntity>> getOrderInfoByOrderId(@Query("applyId") String applyId,
                                                                          @Query("applyNo") String applyNo);

    //安装单执行人列表
    @Headers("Connection:close")
    @POST("cylinderSign/list")
    Observable<GenericResponse<EquipmentList>> cylinderSignList(@Body Object object);

    //安置单
    @Headers("Connection:close")
    @GET("cylinderSign/saveExecutor")
    Observable<GenericResponse<String>> cylinderSignSaveExecutor(@Query("userId") String userId,
                                                                 @Query("id") String id,
                                                                 @Query("taskId") String taskId,
                                                                 @Query("taskDefKey") String taskDefKey);

    //安装单详
    @Headers("Connection:close")
    @GET("cylinderSign/getSdyCylinderSign")
    Observable<GenericResponse<SignOrderData>> cylinderSignGetSdyCylinderSign(@Query("id") String id,
                                                                              @Query("taskId") String taskId,
                                                                              @Query("taskDefKey") String taskDefKey);

    //提交安装单
    @Headers("Connection:close")
    @POST("cylinderSign/signSave")
    Observable<GenericResponse<String>> cylinderSignSignSave(@Body Object object);

    //获取人员列表
    @Headers("Connection:close")
    @POST("cylinderSign/getCylinderUser")
    Observable<GenericResponse<EmployeeList>> getCylinderUser(@Body Object object);

    //安装执行人列表
    @Headers("Connection:close")
    @POST("cylinderInstall/list")
    Observable<GenericResponse<EquipmentList>> cylinderInstallList(@Body Object object);

    //安装执行人
    @Headers("Connection:close")
    @GET("cylinderInstall/saveExecutor")
    Observable<GenericResponse<String>> cylinderInstallSaveExecutor(@Query("userId") String userId,
                                                                    @Query("signId") String signId,
                                                                    @Query("tuId") String tuId);

    //安装点位列表
    @Headers("Connection:close")
    @GET("cylinderInstall/deviceList")
    Observable<GenericResponse<DeviceList>> cylinderInstallDeviceList(@Query("signId") String signId,
                                                                      @Query("installStatus") String installStatus,
                                                                      @Query("userId") String userId);

    //获取当前详细
    @Headers("Connection:close")
    @GET("cylinderInstall/getInstallDetail")
    Observable<GenericResponse<SdyCylinderInstall>> cylinderInstallGetInstallDetail(@Query("id") String id,
                                                                                    @Query("taskId") String taskId,
                                                                                    @Query("taskDefKey") String taskDefKey,
                                                                                    @Query("procInsId") String procInsId);

    //提交安装信息
    @Headers("Connection:close")
    @POST("cylinderInstall/saveInstall")
    Observable<GenericResponse<String>> cylinderInstallSaveInstall(@Body Object object);

    //初检单执行人列表
    @Headers("Connection:close")
    @POST("cylinderInstallCheck/list")
    Observable<GenericResponse<EquipmentList>> cylinderInstallCheckList(@Body Object object);

    /**
     * The argument named signOrderId is sent under the query key signId. Arguments come in the
     * order signId, userId, tuId, unlike cylinderInstallSaveExecutor, which takes userId first, so
     * callers moving between the two must reorder them. Retrofit leaves out any query parameter
     * whose value is null.
     */
    @Headers("Connection:close")
    @GET("cylinderInstallCheck/saveExecutor")
    Observable<GenericResponse<String>> cylinderInstallCheckSaveExecutor(@Query("signId") String signOrderId,
                                                                         @Query("userId") String userId,
                                                                         @Query("tuId") String tuId);

    //初检单设备列表
    @Headers("Connection:close")
    @GET("cylinderInstallCheck/deviceList")
    Observable<GenericResponse<DeviceList>> cylinderInstallCheckDeviceList(@Query("signId") String signId,
                                                                           @Query("checkStatus") String checkStatus,
                                                                           @Query("userId") String userId);

    /**
     * Takes the same four query keys, in the same order, as cylinderInstallGetInstallDetail but
     * reads the check detail path. The reply parses into the same SdyCylinderInstall type, so
     * install and check details share one bean.
     */
    @Headers("Connection:close")
    @GET("cylinderInstallCheck/getCheckDetail")
    Observable<GenericResponse<SdyCylinderInstall>> cylinderInstallGetCheckDetail(@Query("id") String id,
                                                                                  @Query("taskId") String taskId,
                                                                                  @Query("taskDefKey") String taskDefKey,
                                                                                  @Query("procInsId") String procInsId);

    /**
     * Posts any serializable object as the check record and returns a bare String payload inside
     * GenericResponse. HttpUtils.SaveCheck names the same path as a full URL.
     */
    @Headers("Connection:close")
    @POST("cylinderInstallCheck/saveCheck")
    Observable<GenericResponse<String>> cylinderInstallSaveCheck(@Body Object object);

    //设备变更申请-获取类型下拉框内容
    @Headers("Connection:close")
    @POST("apply/getAssetGotos")
    Observable<GenericResponse<AssetGotoEntity>> getAssetGotos(@Body Map<String, String> map);

    //添加执行操作中设备
    @Headers("Connection:close")
    @POST("operation/executionEquipmentAdd")
    Observable<GenericResponse<String>> executionEquipmentAdd(@Body Map<String, Object> map);

    //获取完工单中关于设备之类的信息
    @Headers("Connection:close")
    @POST("operation/findExecutionAdd")
    Observable<GenericResponse<ExecuteEquipAboutInfoEntity>> findExecutionAdd();

    //获取详细的变更信息
    @Headers("Connection:close")
    @POST("apply/applyList")
    Observable<GenericResponse<ApplyChangeList>> getApplyList(@Body Object object);

    //保存资产和具体信息
    @Headers("Connection:close")
    @POST("apply/change/save")
    Observable<GenericResponse<String>> saveQquipChangeOrder(@Body EquipChangeReasonEntity equipChangeReasonEntity);

    //获取空闲点的列表
    @Headers("Connection:close")
    @POST("idle/list")
    Observable<GenericResponse<SiteList>> idleList(@Body Object object);

    //获取空闲点中的资产
    @Headers("Connection:close")
    @POST("idle/cabinetList")
    Observable<GenericResponse<com.example.emprun.property.collect.bean.DeviceList>> idleCabinetList(@Body Object object);

    //添加资产
    @Headers("Connection:close")
    @POST("idle/addAsset")
    Observable<GenericResponse<String>> idleAddAsset(@Body Object object);

    //添加空闲点
    @Headers("Connection:close")
    @POST("idle/add")
    Observable<GenericResponse<String>> idleAdd(@Body Object object);

    //获取主机列表比对结果
    @Headers("Connection:close")
    @POST("idle/cabinetList")
    Observable<GenericResponse<MainCabinetList>> getIdleCabinetList(@Body Object object);

    //搜索关键字查询搜索的资产
    @Headers("Connection:close")
    @POST("idle/getPlaceDetails")
    Observable<GenericResponse<PlaceDetail>> getPlaceDetails(@Body Object object);

    ////////手机分配设备//////////////////////////////////

    //我的分配设备列表
    @Headers("Connection:close")
    @POST("device/myList")
    Observable<GenericResponse<MyDeviceList>> myList(@Body Map<String, String> map);

    //设备列表参数
    @Headers("Connection:close")
    @POST("device/insert")
    Observable<GenericResponse<String>> getDevideInsert(@Body Map<String, String> map);

    //登陆
    @Headers("Connection:close")
    @POST("device/mobileLogin")
    Observable<GenericResponse<LoginResponse>> login(@Body Object object);

    /**
     * Posts the map to apply/getRemainder and returns the payload as a plain String, so the caller
     * has to parse any structure inside it.
     */
    @Headers("Connection:close")
    @POST("apply/getRemainder")
    Observable<GenericResponse<String>> getRemainde(@Body Map<String, String> map);

    //获取更多设备相关操作的信息
    @Headers("Connection:close")
    @POST("apply/getAlseCheck")
    Observable<GenericResponse<CheckAcceptCheboxEntity>> getAlseCheck(@Body Map<String, String> map);

    //更新更多设备信息中的信息
    @Headers("Connection:close")
    @POST("apply/updateElseCheck")
    Observable<GenericResponse<String>> updateAlseCheck(@Body Map<String, Object> map);

    //获取设备详情
    @Headers("Connection:close")
    @GET("device/deviceDetails")
    Observable<GenericResponse<DeviceDetailVo>> deviceDetails(@Query("deviceId") String id);

    //设备日志
    @Headers("Connection:close")
    @POST("device/deviceLogs")
    Observable<GenericResponse<EquipmentLogList>> deviceLogs(@Body Map<String, String> ma);

    //添加点位信息
    @Headers("Connection:close")
    @POST("dot/add")
    Observable<GenericResponse<String>> addDotInfos(@Body Object object);

    /**
     * 获取采集点字典表
     */
    @Headers("Connection:close")
    @GET("dot/getDicts")
    Observable<GenericResponse<DictsModel>> dotInfosDetails(@Query("types") String types);


    //获取点位信息列表
    @Headers("Connection:close")
    @POST("dot/list")
    Observable<GenericResponse<DotInfosList>> dotInfosList(@Body Map<String, String> map);

    /**
     * Overloads dotInfosDetails. The one-argument form above calls dot/getDicts and yields
     * DictsModel, while this two-argument form calls dot/detail and yields
     * SdyDotAcquisitionPartReturnVo. The compiler chooses between them by argument count, and that
     * choice decides which endpoint is hit.
     */
    @Headers("Connection:close")
    @GET("dot/detail")
    Observable<GenericResponse<SdyDotAcquisitionPartReturnVo>> dotInfosDetails(@Query("userId") String userId,
                                                                               @Query("id") String id);

    /**
     * Takes a ready-made OkHttp RequestBody, which Retrofit sends as it is without the converter,
     * so the caller sets the media type and the content. The upload result comes back as a String
     * payload.
     */
    @Headers("Connection:close")
    @POST("common/upfile")
    Observable<GenericResponse<String>> commonUpFile(@Body RequestBody file);

    /**
     * Reads one asset by id for a user. Retrofit ignores the order of annotations, so putting the
     * verb before the header behaves the same as the methods that put the header first.
     */
    @GET("asset/detail")
    @Headers("Connection:close")
    Observable<GenericResponse<AssetDetailModel>> assetDetail(@Query("id") String id,
                                                              @Query("userId") String userId);

    /**
     * Posts a new asset record as any object the converter can serialize and returns a String
     * payload.
     */
    @POST("asset/add")
    @Headers("Connection:close")
    Observable<GenericResponse<String>> assetAdd(@Body Object object);

    /**
     * Posts filter criteria as a free-form object and parses the reply into CollectTaskList.
     */
    @POST("asset/list")
    @Headers("Connection:close")
    Observable<GenericResponse<CollectTaskList>> assetList(@Body Object object);

    /**
     * Calls acquisition/getDistinct for one user and parses DistinctListModel.
     * HttpUtils.GetDistinct ends in the same path followed by ?userId=, so appending an id to it
     * forms the same GET.
     */
    @Headers("Connection:close")
    @GET("acquisition/getDistinct")
    Observable<GenericResponse<DistinctListModel>> acquisitionGetDistinct(@Query("userId") String userId);

    /**
     * Sends the scanned asset number as a query value, which Retrofit URL-encodes, and parses the
     * reply as ScanResult.
     */
    @GET("asset/validateDevice")
    @Headers("Connection:close")
    Observable<GenericResponse<ScanResult>> assetValidateDevice(@Query("assetNo") String assetNo);

    /**
     * Posts a free-form object to apply/dotList and returns the dot list as DotListModel.
     */
    @POST("apply/dotList")
    @Headers("Connection:close")
    Observable<GenericResponse<DotListModel>> applyDotList(@Body Object object);
}
