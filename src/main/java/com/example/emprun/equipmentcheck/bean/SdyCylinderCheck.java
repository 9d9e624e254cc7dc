/*
 * Holds one cylinder check or install record as received in JSON: dates, ids, location, counts,
 * photo fields and task keys. Every field is a String except the nested executor. Each field maps
 * to the key named in its @JSONField for fastjson and carries @Expose for Gson, so both libraries
 * read and write the same shape. No field has logic or defaults, so any key absent from the input
 * leaves its field null.
 */
package com.example.emprun.equipmentcheck.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

public class SdyCylinderCheck {

    /**
     * Dates stay as plain Strings, so no date parsing happens here; the text is kept exactly as
     * received.
     */
    @JSONField(name = "updateDate")
    @Expose
    public String updateDate;

    @JSONField(name = "createDate")
    @Expose
    public String createDate;

    @JSONField(name = "id")
    @Expose
    public String id;

    @JSONField(name = "procInsId")
    @Expose
    public String procInsId;

    @JSONField(name = "remark")
    @Expose
    public String remark;

    @JSONField(name = "cylinderSignId")
    @Expose
    public String cylinderSignId;

    @JSONField(name = "isNewRecord")
    @Expose
    public String isNewRecord;


    @JSONField(name = "installDebugStatus")
    @Expose
    public String installDebugStatus;

    @JSONField(name = "cylinderApplyId")
    @Expose
    public String cylinderApplyId;

    @JSONField(name = "dotName")
    @Expose
    public String dotName;

    @JSONField(name = "signId")
    @Expose
    public String signId;

    @JSONField(name = "finalFieldType")
    @Expose
    public String finalFieldType;

    @JSONField(name = "otherPhotos")
    @Expose
    public String otherPhotos;

    /**
     * Coordinates are Strings rather than numbers, so callers must parse them before any
     * arithmetic or comparison.
     */
    @JSONField(name = "latitude")
    @Expose
    public String latitude;

    @JSONField(name = "checkPhotos")
    @Expose
    public String checkPhotos;

    /**
     * These counts are Strings as well, so summing or comparing them needs parsing first, and a
     * missing key gives null rather than zero.
     */
    @JSONField(name = "installNum")
    @Expose
    public String installNum;

    @JSONField(name = "installedNumber")
    @Expose
    public String installedNumber;

    @JSONField(name = "unInstallNumber")
    @Expose
    public String unInstallNumber;

    @JSONField(name = "weightPhotos")
    @Expose
    public String weightPhotos;

    @JSONField(name = "partnerName")
    @Expose
    public String partnerName;

    @JSONField(name = "scenePhotos")
    @Expose
    public String scenePhotos;

    @JSONField(name = "equipmentNum")
    @Expose
    public String equipmentNum;

    @JSONField(name = "deviceNum")
    @Expose
    public String deviceNum;

    @JSONField(name = "longitude")
    @Expose
    public String longitude;

    @JSONField(name = "signTime")
    @Expose
    public String signTime;

    @JSONField(name = "fieldType")
    @Expose
    public String fieldType;

    @JSONField(name = "linePhotos")
    @Expose
    public String linePhotos;

    @JSONField(name = "installTime")
    @Expose
    public String installTime;

    @JSONField(name = "deviceLocationId")
    @Expose
    public String deviceLocationId;

    @JSONField(name = "finalDeviceLocation")
    @Expose
    public String finalDeviceLocation;

    @JSONField(name = "taskId")
    @Expose
    public String taskId;


    @JSONField(name = "dotStreet")
    @Expose
    public String dotStreet;

    /**
     * The only nested object: an Executor built from the JSON object under this key, or null when
     * the key is absent.
     */
    @JSONField(name = "executor")
    @Expose
    public Executor executor;

    @JSONField(name = "fixedPhotos")
    @Expose
    public String fixedPhotos;

    @JSONField(name = "taskDefKey")
    @Expose
    public String taskDefKey;

    @JSONField(name = "deviceLocation")
    @Expose
    public String deviceLocation;

    @JSONField(name = "installDebugPhotos")
    @Expose
    public String installDebugPhotos;

    @JSONField(name = "checkStatus")
    @Expose
    public String checkStatus;

    @JSONField(name = "checkTime")
    @Expose
    public String checkTime;


}
