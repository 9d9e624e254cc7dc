/*
 * Carries one install-and-debug form submission as public fields, written by Gson under the JSON
 * key in each @SerializedName, and Serializable so it can be put in a Bundle or Intent. Every
 * field except toBase64Flag carries @Expose, so a Gson built to exclude unexposed fields writes
 * only the form data.
 */
package com.example.emprun.equipmentinstall.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SaveInstall implements Serializable {
    public boolean toBase64Flag = false;

    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("procInsId")
    public String procInsId;
    @Expose
    @SerializedName("taskId")
    public String taskId;
    @Expose
    @SerializedName("taskDefKey")
    public String taskDefKey;
    @Expose
    @SerializedName("userId")
    public String userId;     // 表单填写人id

    @Expose
    @SerializedName("deviceNum")
    public String deviceNum;      // 设备编号
    @Expose
    @SerializedName("latitude")
    public String latitude;          // 纬度
    @Expose
    @SerializedName("longitude")
    public String longitude;  // 经度
    @Expose
    @SerializedName("installDebugStatus")
    public String installDebugStatus;        // 安装调试状态
    /**
     * The only list field. Gson writes it as a JSON array of strings, and leaves a null list out
     * unless the Gson instance serializes nulls.
     */
    @Expose
    @SerializedName("reasonList")
    public List<String> reasonList;     // 问题部位
    @Expose
    @SerializedName("fixedPhotos")
    public String fixedPhotos;    // 固定点位照片
    @Expose
    @SerializedName("scenePhotos")
    public String scenePhotos;    // 现场照片
    @Expose
    @SerializedName("linePhotos")
    public String linePhotos;     // 线路照片
    @Expose
    @SerializedName("otherPhotos")
    public String otherPhotos;    // 其他照片
    @Expose
    @SerializedName("remark")
    public String remark;       // 描述
    @Expose
    @SerializedName("weightPhotos")
    public String weightPhotos;  // 称重照片
    @Expose
    @SerializedName("installDebugPhotos")
    public String installDebugPhotos;  // 安装调试照片

    @Expose
    @SerializedName("finalDeviceLocation")
    public String finalDeviceLocation; // 是否正确放置
    @Expose
    @SerializedName("finalFieldType")
    public String finalFieldType; // 投放点类型
    @Expose
    @SerializedName("installStatus")
    public String installStatus; // 安装状态
}
