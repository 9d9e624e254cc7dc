/*
 * Gives screens one entry point for every backend call. Each public method follows the same path:
 * create an `HttpService` proxy from one of two Retrofit instances from `ApiServers`, pack its
 * arguments into a map, a JSON object or a bean, and call the matching interface method. It then
 * narrows the `GenericResponse<T>` stream to `T` with `DataByAuthExtractor` and hands that stream
 * to `subscribe`. `subscribe` runs the request on the io scheduler, delivers results to the
 * wrapped `ResponseListener` on the Android main thread, and records the subscriber under the
 * caller's tag in `SubscriberMapper`. `formatRequest` is a separate helper that flattens a bean
 * into a map of string values with null fields left out.
 */
package com.example.emprun.http;

import android.util.Log;

import cn.eltetia.lib.server2.SubscriberMapper;
import cn.eltetia.lib.server2.response.GenericResponse;
import cn.eltetia.lib.server2.subscribers.ResponseListener;
import cn.eltetia.lib.server2.subscribers.ResponseSubscriber;

import com.alibaba.fastjson.JSON;
import com.example.emprun.bean.DeviceDetailVo;
import com.example.emprun.bean.DictsModel;
import com.example.emprun.bean.DotInformation;
import com.example.emprun.bean.DotInfosList;
import com.example.emprun.bean.EquipmentInfoCollectModel;
import com.example.emprun.bean.EquipmentLogList;
import com.example.emprun.bean.LoginResponse;
import com.example.emprun.bean.MyDeviceList;
import com.example.emprun.bean.SdyDotAcquisitionPartReturnVo;
import com.example.emprun.equipmentcheck.bean.SaveCheck;
import com.example.emprun.equipmentcheck.bean.SdyCylinderInstall;
import com.example.emprun.equipmentinstall.bean.DeviceList;
import com.example.emprun.equipmentinstall.bean.SaveInstall;
import com.example.emprun.equipmentsign.bean.EmployeeList;
import com.example.emprun.equipmentsign.bean.EquipmentList;
import com.example.emprun.equipmentsign.bean.SignOrderData;
import com.example.emprun.equipmentsign.bean.SignOrderDetail;
import com.example.emprun.property.change.ApplyChangeList;
import com.example.emprun.property.change.check_accept.CheckAcceptCheboxEntity;
import com.example.emprun.property.change.complete_add.bean.DotListModel;
import com.example.emprun.property.change.entity.AssetGotoEntity;
import com.example.emprun.property.change.entity.EquipChangeReasonEntity;
import com.example.emprun.property.change.entity.EquipGroupReturn;
import com.example.emprun.property.change.entity.MainCabinetList;
import com.example.emprun.property.change.execute_operation.ExecuteEquipAboutInfoEntity;
import com.example.emprun.property.change.execute_operation.ExecuteOperateEntity;
import com.example.emprun.property.collect.bean.AssetAddRequestModel;
import com.example.emprun.property.collect.bean.AssetDetailModel;
import com.example.emprun.property.collect.bean.CollectTaskList;
import com.example.emprun.property.collect.bean.DistinctListModel;
import com.example.emprun.property.collect.bean.IdleAddAssetRequestModel;
import com.example.emprun.property.collect.bean.IdleAddRequstModel;
import com.example.emprun.property.collect.bean.PlaceDetail;
import com.example.emprun.property.collect.bean.SiteList;
import com.example.emprun.property.scan.ScanResult;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Stateless apart from the static singleton and constants, so every request method can be called
 * repeatedly and concurrently. Each call builds its own proxy and subscriber and shares nothing
 * with other calls.
 */
public class HttpServiceImp {
    /**
     * Holds the single instance handed out by `getIntance`; it stays null until the first call.
     */
    private static HttpServiceImp httpServiceImp;
    private static Retrofit mRetrofit;
    /**
     * Page size sent explicitly only by `getCylinderUser`; the other paged methods send just
     * `pageNo`, so their page size is whatever the backend chooses.
     */
    public static final int pageSize = 10;
    private static final int version = 3021;
    /**
     * Sent as the second argument of the version check request alongside the caller's version
     * string.
     */
    private static final int device = 2;

    /**
     * Creates the instance on first call and returns that same object on every later call. The
     * check-then-assign has no synchronization, so it relies on being first reached from one
     * thread.
     */
    public static HttpServiceImp getIntance() {
        if (httpServiceImp == null) {
            httpServiceImp = new HttpServiceImp();
        }
        return httpServiceImp;
    }

    /**
     * 设备日志
     */
    public void deviceLogs(Object tag, String deviceId, String pageNo, ResponseListener<EquipmentLogList> listener) {
        // `ApiServers.getNewApi()` supplies a Retrofit instance, and `create` builds a proxy
        // implementing `HttpService`. A new proxy is made per call rather than cached, so each
        // request picks up whatever instance `ApiServers` returns at that moment.
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        // The map keys become the request parameter names. A null `deviceId` or `pageNo` is stored
        // as a null value, because `HashMap` accepts nulls.
        Map<String, String> values = new HashMap<>();
        values.put("deviceId", deviceId);
        values.put("pageNo", pageNo);
        Observable<GenericResponse<EquipmentLogList>> response = httpService.deviceLogs(values);
        // The Retrofit observable is lazy, so `map` only describes the pipeline; no request is
        // sent until `subscribe` below attaches a subscriber. `DataByAuthExtractor` turns each
        // `GenericResponse<EquipmentLogList>` into its `EquipmentLogList` payload.
        Observable<EquipmentLogList> dataMap = response.map(new DataByAuthExtractor<>());
        // `ResponseSubscriber` adapts the listener to an RxJava `Subscriber`, and the tag lets the
        // subscription be found again through `SubscriberMapper`.
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }

    /**
     * 登陆
     */

    public void login(Object tag, String userName, String passWord, ResponseListener<LoginResponse> listener) {
        // The credentials go in an org.json `JSONObject` rather than a map, so this endpoint
        // receives a JSON body built from the two fields.
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        // `put` declares the checked `JSONException`. If it were thrown, the trace is printed and
        // the request is still sent with whatever keys were added before the failure.
        JSONObject obj = new JSONObject();
        try {
            obj.put("loginName", userName);
            obj.put("pwd", passWord);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The password travels in the same object as the login name, so nothing here hashes or
        // masks it before the call.
        Observable<GenericResponse<LoginResponse>> response = httpService.login(obj);
        Observable<LoginResponse> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }

    /**
     * 资产设备清查
     */
    public void eequipmentInfoCollect(Object tag, String userId, String pageNo, String type, String searchContent, ResponseListener<EquipmentInfoCollectModel> listener) {
        // Sends four string parameters; `pageNo` is passed as text, so callers convert page
        // numbers themselves, for example "1" for the first page.
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        Map<String, String> values = new HashMap<>();
        values.put("userId", userId);
        values.put("pageNo", pageNo);
        values.put("type", type);
        values.put("searchContent", searchContent);
        Observable<GenericResponse<EquipmentInfoCollectModel>> response = httpService.myEquipmentInfoList(values);
        Observable<EquipmentInfoCollectModel> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }

    /**
     * Same parameter set as `eequipmentInfoCollect` but sent to the `myList` endpoint, with the
     * result typed as `MyDeviceList`.
     */
    public void myList(Object tag, String userId, String pageNo, String type, String searchContent, ResponseListener<MyDeviceList> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        Map<String, String> values = new HashMap<>();
        values.put("userId", userId);
        values.put("pageNo", pageNo);
        values.put("type", type);
        values.put("searchContent", searchContent);
        Observable<GenericResponse<MyDeviceList>> response = httpService.myList(values);
        Observable<MyDeviceList> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * Packs the user, device, type and `forbidReason` into one map. The reply is a plain string
     * passed straight to the listener, with no parsing here.
     */
    public void updateDeviceOperate(Object tag, String userId, String deviceId, String type, String forbidReason, ResponseListener<String> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        Map<String, String> values = new HashMap<>();
        values.put("userId", userId);
        values.put("deviceId", deviceId);
        values.put("type", type);
        values.put("forbidReason", forbidReason);
        Observable<GenericResponse<String>> response = httpService.updateDeviceOperate(values);
        Observable<String> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * 设备详情
     */
    public void deviceDetails(Object tag, String deviceId, ResponseListener<DeviceDetailVo> listener) {
        // The single id is passed as its own argument to `deviceDetails` instead of going in a
        // map.
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        Observable<GenericResponse<DeviceDetailVo>> response = httpService.deviceDetails(deviceId);
        Observable<DeviceDetailVo> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }

    /**
     * 版本检测
     */
    public void versionCheck(Object tag, String version, ResponseListener<String> listener) {
        // The `version` parameter shadows the static field of the same name, so the caller's
        // string is what gets sent, not the class constant.
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        // The static `device` value goes out as the second argument on every version check.
        Observable<GenericResponse<String>> response = httpService.versionCheck(version, device);
        Observable<String> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }

    /**
     * 钢瓶签收查询接口
     */
    public void cylinderSignList(Object tag, String userId, String pageNo, String signStatus, String searchContent, ResponseListener<EquipmentList> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        // Uses fastjson's `JSONObject` here, unlike the org.json object in `login`; it implements
        // `Map`, so `put` never throws and null values are kept as entries.
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("pageNo", pageNo);
        jsonObject.put("signStatus", signStatus);
        jsonObject.put("searchContent", searchContent);
        // The whole request body, including the user id and search text, is written to the error
        // log on every call.
        Log.e("jsonObject", jsonObject.toString());
        Observable<GenericResponse<EquipmentList>> response = httpService.cylinderSignList(jsonObject);
        Observable<EquipmentList> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }

    /**
     * 安装查询接口
     */
    public void cylinderInstallList(Object tag, String userId, String pageNo,
                                    String installStatus, String searchContent, ResponseListener<EquipmentList> listener) {
        // Mirrors `cylinderSignList`, but `installStatus` replaces `signStatus` and the request
        // goes to the install list endpoint; the result type is again `EquipmentList`.
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("pageNo", pageNo);
        jsonObject.put("installStatus", installStatus);
        jsonObject.put("searchContent", searchContent);
        Log.e("jsonObject", jsonObject.toString());
        Observable<GenericResponse<EquipmentList>> response = httpService.cylinderInstallList(jsonObject);
        Observable<EquipmentList> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }

    /**
     * 安装验收查询接口
     */
    public void cylinderInstallCheckList(Object tag, String userId, String pageNo,
                                         String checkStatus, String searchContent, ResponseListener<EquipmentList> listener) {
        // Same shape as the two list calls above, with `checkStatus` as the filter and the
        // install-check list endpoint as the target.
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("pageNo", pageNo);
        jsonObject.put("checkStatus", checkStatus);
        jsonObject.put("searchContent", searchContent);
        Log.e("jsonObject", jsonObject.toString());
        Observable<GenericResponse<EquipmentList>> response = httpService.cylinderInstallCheckList(jsonObject);
        Observable<EquipmentList> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }

    /**
     * Passes three separate arguments rather than a body; the returned `DeviceList` is the
     * `equipmentinstall` bean, not the same-named `property.collect` one used by
     * `idleCabinetList`.
     */
    public void cylinderInstallCheckDeviceList(Object tag, String signId, String checkStatus, String userId, ResponseListener<DeviceList> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        Observable<GenericResponse<DeviceList>> response = httpService.cylinderInstallCheckDeviceList(signId, checkStatus, userId);
        Observable<DeviceList> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }

    /**
     * 安装验收-获取表单接口
     */
    public void cylinderInstallGetCheckDetail(Object tag, String id, String taskId, String taskDefKey, String procInsId, ResponseListener<SdyCylinderInstall> listener) {
        // Fetches the acceptance form for one workflow step, identified by the record id together
        // with task id, task definition key and process instance id.
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        Observable<GenericResponse<SdyCylinderInstall>> response = httpService.cylinderInstallGetCheckDetail(id, taskId, taskDefKey, procInsId);
        Observable<SdyCylinderInstall> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }

    /**
     * 安装验收-保存
     */
    public void cylinderInstallSaveCheck(Object tag, SaveCheck saveCheck, ResponseListener<String> listener) {
        // `SaveCheck` is handed to Retrofit as the bean itself; how it is serialized is left to
        // the converter configured on that Retrofit instance.
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        // Gson is used only to produce the log line. Its output can differ from what the request
        // converter actually sends.
        Log.e("check", new Gson().toJson(saveCheck));
        Observable<GenericResponse<String>> response = httpService.cylinderInstallSaveCheck(saveCheck);
        Observable<String> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));

    }


    /**
     * Routes through the one-argument `dotInfosDetails` overload of `HttpService`;
     * `dotInfosDetail` below uses the two-argument overload, so the two methods reach different
     * interface methods despite sharing a name.
     */
    public void getDicts(Object tag, String types, ResponseListener<DictsModel> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        Observable<GenericResponse<DictsModel>> response = httpService.dotInfosDetails(types);
        Observable<DictsModel> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * Same four-key map as `myList`, sent to the dot list endpoint.
     */
    public void dotInfosList(Object tag, String userId, String pageNo, String type, String searchContent, ResponseListener<DotInfosList> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        Map<String, String> values = new HashMap<>();
        values.put("userId", userId);
        values.put("pageNo", pageNo);
        values.put("type", type);
        values.put("searchContent", searchContent);
        Observable<GenericResponse<DotInfosList>> response = httpService.dotInfosList(values);
        Observable<DotInfosList> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * Takes the user id and record id as separate arguments and returns the part-return value
     * object for that record.
     */
    public void dotInfosDetail(Object tag, String userId, String id, ResponseListener<SdyDotAcquisitionPartReturnVo> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        Observable<GenericResponse<SdyDotAcquisitionPartReturnVo>> response = httpService.dotInfosDetails(userId, id);
        Observable<SdyDotAcquisitionPartReturnVo> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * Writes `userId` into the caller's `DotInformation` before sending, so the caller's object
     * keeps that value after this returns.
     */
    public void addDotInfos(Object tag, String userId, DotInformation dotInformation, ResponseListener<String> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        dotInformation.userId = userId;
        // Logs the bean after `userId` has been set, so the log matches the object passed to the
        // call.
        Log.e("add", new Gson().toJson(dotInformation));
        Observable<GenericResponse<String>> response = httpService.addDotInfos(dotInformation);
        Observable<String> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * The paged user lookup is the only one that sends `pageSize`, fixed at the class constant of
     * 10.
     */
    public void getCylinderUser(Object tag, String userId, String pageNo, String searchContent, ResponseListener<EmployeeList> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("pageNo", pageNo);
        jsonObject.put("pageSize", pageSize);
        // The search text is stored under the key exactly as written here, and the backend reads
        // it under that key.
        jsonObject.put("serachContent", searchContent);
        Log.e("jsonObject", jsonObject.toString());
        Observable<GenericResponse<EmployeeList>> response = httpService.getCylinderUser(jsonObject);
        Observable<EmployeeList> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * Passes the chosen executor and the sign task's identifiers as four separate arguments; the
     * reply is a string.
     */
    public void cylinderSignSaveExecutor(Object tag, String userId, String id, String taskId, String taskDefKey, ResponseListener<String> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        Observable<GenericResponse<String>> response = httpService.cylinderSignSaveExecutor(userId, id, taskId, taskDefKey);
        Observable<String> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * Round-trips the bean through fastjson: serialized to text, then parsed back as a
     * `JSONObject`. Only what fastjson's default serialization writes survives, and by default
     * that leaves out null-valued properties.
     */
    public void cylinderSignSignSave(Object tag, SignOrderDetail model, ResponseListener<String> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        Observable<GenericResponse<String>> response = httpService.cylinderSignSignSave(JSON.parseObject(JSON.toJSONString(model)));
        Observable<String> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * Loads one sign order by record id, task id and task definition key, and returns it as
     * `SignOrderData`.
     */
    public void cylinderSignGetSdyCylinderSign(Object tag, String id, String taskId, String taskDefKey, ResponseListener<SignOrderData> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        Observable<GenericResponse<SignOrderData>> response = httpService.cylinderSignGetSdyCylinderSign(id, taskId, taskDefKey);
        Observable<SignOrderData> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * Note the argument order `userId, signId, tuId`; `cylinderInstallCheckSaveExecutor` below
     * takes `signId, userId, tuId`, so callers must match each signature.
     */
    public void cylinderInstallSaveExecutor(Object tag, String userId, String signId, String tuId, ResponseListener<String> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        Observable<GenericResponse<String>> response = httpService.cylinderInstallSaveExecutor(userId, signId, tuId);
        Observable<String> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * Same arguments as `cylinderInstallCheckDeviceList` but sent to the install device list
     * endpoint.
     */
    public void cylinderInstallDeviceList(Object tag, String signId, String checkStatus, String userId, ResponseListener<DeviceList> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        Observable<GenericResponse<DeviceList>> response = httpService.cylinderInstallDeviceList(signId, checkStatus, userId);
        Observable<DeviceList> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * The parameter order here puts `signId` first, unlike `cylinderInstallSaveExecutor`; it is
     * forwarded in the same order to `HttpService`.
     */
    public void cylinderInstallCheckSaveExecutor(Object tag, String signId, String userId, String tuId, ResponseListener<String> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        Observable<GenericResponse<String>> response = httpService.cylinderInstallCheckSaveExecutor(signId, userId, tuId);
        Observable<String> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * Uses the same fastjson round-trip as `cylinderSignSignSave`, so null fields of `SaveInstall`
     * are not present in the object sent.
     */
    public void cylinderInstallSaveInstall(Object tag, SaveInstall saveInstall, ResponseListener<String> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        Observable<GenericResponse<String>> response = httpService.cylinderInstallSaveInstall(JSON.parseObject(JSON.toJSONString(saveInstall)));
        Observable<String> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * `pageNo` comes first in the signature but is put after `userId` and `type`; key order in the
     * object does not change the parameters sent.
     */
    public void assetList(Object tag, String pageNo, String type, String userId, String searchContent, ResponseListener<CollectTaskList> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("type", type);
        jsonObject.put("pageNo", pageNo);
        jsonObject.put("searchContent", searchContent);
        Log.e("jsonObject", jsonObject.toString());
        Observable<GenericResponse<CollectTaskList>> response = httpService.assetList(jsonObject);
        Observable<CollectTaskList> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * Same four identifiers as `cylinderInstallGetCheckDetail`, sent to the install detail
     * endpoint instead of the acceptance one.
     */
    public void cylinderInstallGetInstallDetail(Object tag, String id, String taskId, String taskDefKey, String procInsId, ResponseListener<SdyCylinderInstall> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        Observable<GenericResponse<SdyCylinderInstall>> response = httpService.cylinderInstallGetInstallDetail(id, taskId, taskDefKey, procInsId);
        Observable<SdyCylinderInstall> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * The list of sites is paged by `pageNo` alone, filtered by `searchContent`, and logged before
     * sending.
     */
    public void idleList(Object tag, String pageNo, String userId, String searchContent, ResponseListener<SiteList> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("pageNo", pageNo);
        jsonObject.put("searchContent", searchContent);
        Log.e("jsonObject", jsonObject.toString());
        Observable<GenericResponse<SiteList>> response = httpService.idleList(jsonObject);
        Observable<SiteList> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * Converts the request model to a fastjson `JSONObject` by the same serialize-and-parse
     * round-trip used for the other save calls.
     */
    public void idleAdd(Object tag, IdleAddRequstModel model, ResponseListener<String> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        Observable<GenericResponse<String>> response = httpService.idleAdd(JSON.parseObject(JSON.toJSONString(model)));
        Observable<String> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }

    /**
     * Only the user id is sent; the reply is a `DistinctListModel`.
     */
    public void acquisitionGetDistinct(Object tag, String userId, ResponseListener<DistinctListModel> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        Observable<GenericResponse<DistinctListModel>> response = httpService.acquisitionGetDistinct(userId);
        Observable<DistinctListModel> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * The result type is written fully qualified because `DeviceList` from `equipmentinstall.bean`
     * is already imported under the short name.
     */
    public void idleCabinetList(Object tag, String pageNo, String userId, String assetType, String placeId, String searchContent, ResponseListener<com.example.emprun.property.collect.bean.DeviceList> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("pageNo", pageNo);
        jsonObject.put("searchContent", searchContent);
        jsonObject.put("assetType", assetType);
        // `assetType` and `placeId` narrow the list to one kind of asset at one place, alongside
        // the paging and search keys shared with the other list calls.
        jsonObject.put("placeId", placeId);
        Log.e("jsonObject", jsonObject.toString());
        Observable<GenericResponse<com.example.emprun.property.collect.bean.DeviceList>> response = httpService.idleCabinetList(jsonObject);
        Observable<com.example.emprun.property.collect.bean.DeviceList> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * Same round-trip conversion as `idleAdd`, applied to the asset request model.
     */
    public void idleAddAsset(Object tag, IdleAddAssetRequestModel model, ResponseListener<String> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        Observable<GenericResponse<String>> response = httpService.idleAddAsset(JSON.parseObject(JSON.toJSONString(model)));
        Observable<String> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * Builds a two-key fastjson object; unlike most list calls it is not logged.
     */
    public void getPlaceDetails(Object tag, String userId, String placeId, ResponseListener<PlaceDetail> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("placeId", placeId);
        Observable<GenericResponse<PlaceDetail>> response = httpService.getPlaceDetails(jsonObject);
        Observable<PlaceDetail> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * Sends the scanned asset number as a single argument and returns a `ScanResult`.
     */
    public void assetValidateDevice(Object tag, String asstNo, ResponseListener<ScanResult> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        Observable<GenericResponse<ScanResult>> response = httpService.assetValidateDevice(asstNo);
        Observable<ScanResult> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * The record id goes before the user id, both as separate arguments.
     */
    public void assetDetail(Object tag, String id, String userId, ResponseListener<AssetDetailModel> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        Observable<GenericResponse<AssetDetailModel>> response = httpService.assetDetail(id, userId);
        Observable<AssetDetailModel> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * The new asset is converted by the fastjson round-trip, so fields left null on the model are
     * not sent.
     */
    public void assetAdd(Object tag, AssetAddRequestModel model, ResponseListener<String> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        Observable<GenericResponse<String>> response = httpService.assetAdd(JSON.parseObject(JSON.toJSONString(model)));
        Observable<String> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * From here on most calls use `ApiServers.getEquipChangeApi()`, a second Retrofit instance, so
     * these requests can target a different base configuration from the ones above.
     */
    public void applyDotList(Object tag, Object requstModel, ResponseListener<DotListModel> listener) {
        HttpService httpService = ApiServers.getEquipChangeApi().create(HttpService.class);

        // The request model is typed `Object` and passed through untouched, so its serialization
        // depends entirely on the converter of the equipment-change Retrofit instance.
        Observable<GenericResponse<DotListModel>> response = httpService.applyDotList(requstModel);
        Observable<DotListModel> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));

    }

    /**
     * The caller builds the parameter map, and it is forwarded as is to the equipment-change API.
     */
    public void applyDevicesList(Object tag, Map<String,String> requstModel, ResponseListener<EquipGroupReturn> listener) {
        HttpService httpService = ApiServers.getEquipChangeApi().create(HttpService.class);
        Observable<GenericResponse<EquipGroupReturn>> response = httpService.applyDevicesList(requstModel);
        Observable<EquipGroupReturn> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }

    /**
     * Unlike its neighbours this one uses `getNewApi()`, so the idle cabinet lookup goes through
     * the first Retrofit instance even though it returns a property-change entity.
     */
    public void getIdleCabinetList(Object tag, Object model, ResponseListener<MainCabinetList> listener) {
        HttpService httpService = ApiServers.getNewApi().create(HttpService.class);
        Observable<GenericResponse<MainCabinetList>> response = httpService.getIdleCabinetList(model);
        Observable<MainCabinetList> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * The map is passed through unchanged; the reply lists asset destinations as an
     * `AssetGotoEntity`.
     */
    public void getAssetGotos(Object tag, Map<String, String> requstModel, ResponseListener<AssetGotoEntity> listener) {
        HttpService httpService = ApiServers.getEquipChangeApi().create(HttpService.class);
        Observable<GenericResponse<AssetGotoEntity>> response = httpService.getAssetGotos(requstModel);
        Observable<AssetGotoEntity> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    public void getOrderInfoByOrderId(Object tag, Map<String, String> requstModel, ResponseListener<EquipChangeReasonEntity> listener) {
        HttpService httpService = ApiServers.getEquipChangeApi().create(HttpService.class);
        // Only the `applyId` and `applyNo` entries are read from the map and passed as two
        // arguments. Other entries are ignored, and a missing key passes null.
        Observable<GenericResponse<EquipChangeReasonEntity>> response = httpService.getOrderInfoByOrderId(requstModel.get("applyId"), requstModel.get("applyNo"));
        Observable<EquipChangeReasonEntity> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * Same map-in, `EquipGroupReturn`-out shape as `applyDevicesList`, but calling
     * `getDevicesInfo`.
     */
    public void getDevicesInfo(Object tag, Map<String, String> requstModel, ResponseListener<EquipGroupReturn> listener) {
        HttpService httpService = ApiServers.getEquipChangeApi().create(HttpService.class);
        Observable<GenericResponse<EquipGroupReturn>> response = httpService.getDevicesInfo(requstModel);
        Observable<EquipGroupReturn> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }


    /**
     * Forwards the caller's map and returns an `ExecuteOperateEntity` describing the execute step.
     */
    public void getsummitExecuteDevices(Object tag, Map<String, String> requstModel, ResponseListener<ExecuteOperateEntity> listener) {
        HttpService httpService = ApiServers.getEquipChangeApi().create(HttpService.class);
        Observable<GenericResponse<ExecuteOperateEntity>> response = httpService.getsummitExecuteDevices(requstModel);
        Observable<ExecuteOperateEntity> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }

    /**
     * Calls `getRemainde` on `HttpService`; `getRemainder` below makes the identical call, so both
     * reach the same endpoint with the same result type.
     */
    public void getRemainde(Object tag, Map<String, String> requstModel, ResponseListener<String> listener) {
        HttpService httpService = ApiServers.getEquipChangeApi().create(HttpService.class);
        Observable<GenericResponse<String>> response = httpService.getRemainde(requstModel);
        Observable<String> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }

    public void saveQquipChangeOrder(Object tag, EquipChangeReasonEntity equipChangeReasonEntity, ResponseListener<String> listener) {
        // The entity is logged with Gson before the proxy is built, so the log line appears even
        // if creating the proxy fails.
        Log.e("entity", new Gson().toJson(equipChangeReasonEntity));
        HttpService httpService = ApiServers.getEquipChangeApi().create(HttpService.class);
        // The entity object itself is passed, not converted to a `JSONObject` first as the
        // fastjson-based save calls do.
        Observable<GenericResponse<String>> response = httpService.saveQquipChangeOrder(equipChangeReasonEntity);
        Observable<String> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }

    /**
     * Takes no request data at all; only the tag and listener are needed, and the reply describes
     * options for the execute-add screen.
     */
    public void findExecutionAdd(Object tag, ResponseListener<ExecuteEquipAboutInfoEntity> listener) {
        HttpService httpService = ApiServers.getEquipChangeApi().create(HttpService.class);
        Observable<GenericResponse<ExecuteEquipAboutInfoEntity>> response = httpService.findExecutionAdd();
        Observable<ExecuteEquipAboutInfoEntity> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }

    /**
     * Forwards a string map to `getDevideInsert` and returns the server's string reply.
     */
    public void getDevideInsert(Object tag, Map<String, String> requstModel, ResponseListener<String> listener) {
        HttpService httpService = ApiServers.getEquipChangeApi().create(HttpService.class);
        Observable<GenericResponse<String>> response = httpService.getDevideInsert(requstModel);
        Observable<String> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }

    /**
     * Accepts `Map<String, Object>` so nested values can be sent; `executionEquipment` below takes
     * only string values.
     */
    public void executionEquipmentAdd(Object tag, Map<String,Object> submitResultsJson, ResponseListener<String> listener) {
        HttpService httpService = ApiServers.getEquipChangeApi().create(HttpService.class);
        Observable<GenericResponse<String>> response = httpService.executionEquipmentAdd(submitResultsJson);
        Observable<String> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }

    /**
     * String-only variant of the execution submit, going to a different `HttpService` method from
     * `executionEquipmentAdd`.
     */
    public void executionEquipment(Object tag, Map<String,String> submitResultsJson, ResponseListener<String> listener) {
        HttpService httpService = ApiServers.getEquipChangeApi().create(HttpService.class);
        Observable<GenericResponse<String>> response = httpService.executionEquipment(submitResultsJson);
        Observable<String> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }

    /**
     * Takes an object-valued map like `executionEquipmentAdd`, for updating the acceptance check.
     */
    public void updateAlseCheck(Object tag, Map<String, Object> submitResultsJson, ResponseListener<String> listener) {
        HttpService httpService = ApiServers.getEquipChangeApi().create(HttpService.class);
        Observable<GenericResponse<String>> response = httpService.updateAlseCheck(submitResultsJson);
        Observable<String> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }

    /**
     * Reads the acceptance checkbox state and returns it as a `CheckAcceptCheboxEntity`.
     */
    public void getAlseCheck(Object tag, Map<String, String> requstModel, ResponseListener<CheckAcceptCheboxEntity> listener) {
        HttpService httpService = ApiServers.getEquipChangeApi().create(HttpService.class);
        Observable<GenericResponse<CheckAcceptCheboxEntity>> response = httpService.getAlseCheck(requstModel);
        Observable<CheckAcceptCheboxEntity> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }

    /**
     * The request object is untyped and passed through unchanged to `getApplyList`.
     */
    public void getApplyList(Object tag,Object applyChangeListRequest, ResponseListener<ApplyChangeList> listener) {
        HttpService httpService = ApiServers.getEquipChangeApi().create(HttpService.class);
        Observable<GenericResponse<ApplyChangeList>> response = httpService.getApplyList(applyChangeListRequest);
        Observable<ApplyChangeList> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }

    public void getRemainder(Object tag, Map<String,String> applyChangeRemaindeRequest, ResponseListener<String> listener) {
        HttpService httpService = ApiServers.getEquipChangeApi().create(HttpService.class);
        // Same `HttpService` method as `getRemainde` above; the two wrappers differ only in their
        // parameter name.
        Observable<GenericResponse<String>> response = httpService.getRemainde(applyChangeRemaindeRequest);
        Observable<String> dataMap = response.map(new DataByAuthExtractor<>());
        subscribe(tag, dataMap, new ResponseSubscriber<>(listener));
    }

    public void commonUpFile(Object tag, RequestBody body,
                             ResponseListener<String> responseListener) {
        // The upload body is built by the caller as an OkHttp `RequestBody`, so content type and
        // multipart layout are decided there; this method only forwards it.
        HttpService httpService = ApiServers.getEquipChangeApi().create(HttpService.class);
        Observable<GenericResponse<String>> response = httpService.commonUpFile(body);
        Observable<String> data = response.map(new DataByAuthExtractor<>());
        subscribe(tag, data, new ResponseSubscriber<>(responseListener));
    }

    /**
     * 订阅
     *
     * @param tag 用于页面销毁取消订阅的tag
     * @param o   被订阅者
     * @param s   订阅
     */
    public static <T> void subscribe(Object tag, Observable<T> o, Subscriber<T> s) {
        // `subscribeOn(io)` makes the network call and the `map` step run on an io thread.
        // `observeOn(mainThread)` moves the listener callbacks to the Android main thread so they
        // can touch views. `unsubscribeOn(io)` keeps the cancel work off the main thread.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
        // Registration happens after `subscribe` has already scheduled the request, so the call is
        // in flight while the tag is recorded. The mapper is what ties the subscriber to the tag,
        // so it can be cancelled together with others sharing that tag.
        SubscriberMapper.getInstance().add(tag, s);
    }


    /**
     * 格式化请求，跳过值为null的字段
     *
     * @return 按字段, 都有值的Map
     */

    public static <T> Map<String, String> formatRequest(T request) {
        // Values are collected as strings, so numbers come out as their text, for example an int
        // field 1 becomes "1".
        Map<String, String> mapValue = new HashMap<>();
        // `JSON.toJSON` turns a bean or map into a fastjson `JSONObject`. A value that does not
        // serialize to an object, such as a plain `String` or number, makes this cast throw
        // `ClassCastException`.
        com.alibaba.fastjson.JSONObject requestJson = (com.alibaba.fastjson.JSONObject) JSON.toJSON(request);
        // Key order follows the `JSONObject`'s key set, which does not matter for the resulting
        // `HashMap`.
        for (Object o : requestJson.keySet()) {
            String key = o.toString();
            // `getString` gives null for a missing or null value, and the JSON text for nested
            // objects or arrays. A nested list therefore arrives as one string such as "[1,2]".
            String value = requestJson.getString(key);
            // Skipping nulls is the point of the helper: a request with `pageNo` 1 and a null
            // `searchContent` yields only `{"pageNo":"1"}`, so no parameter is sent for the null
            // field.
            if (value != null) {
                mapValue.put(key, value);
            }
        }
        // Returns a fresh map on each call; a bean with every field null gives an empty map.
        return mapValue;
    }
}
