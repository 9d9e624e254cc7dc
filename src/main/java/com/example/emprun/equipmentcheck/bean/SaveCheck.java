/*
 * Carries one check to be saved: identifiers for the record, user and task, photo fields, a
 * failure reason, a remark and the check status and result. All of these are Strings except a list
 * of reasons, and each is bound to the JSON key in its @JSONField and marked @Expose for Gson.
 */
package com.example.emprun.equipmentcheck.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import java.util.List;

public class SaveCheck {

    @JSONField(name = "id")
    @Expose
    public String id;

    @JSONField(name = "procInsId")
    @Expose
    public String procInsId;


    @JSONField(name = "userId")
    @Expose
    public String userId;


    @JSONField(name = "checkPhotos")
    @Expose
    public String checkPhotos;


    @JSONField(name = "heckFailReason")
    @Expose
    public String heckFailReason;


    @JSONField(name = "otherPhotos")
    @Expose
    public String otherPhotos;


    @JSONField(name = "remark")
    @Expose
    public String remark;


    @JSONField(name = "scenePhotos")
    @Expose
    public String scenePhotos;

    /**
     * The only collection field, read from or written as a JSON array of strings.
     */
    @JSONField(name = "reasonList")
    @Expose
    public List<String> reasonList;


    @JSONField(name = "taskId")
    @Expose
    public String taskId;


    @JSONField(name = "taskDefKey")
    @Expose
    public String taskDefKey;


    @JSONField(name = "checkStatus")
    @Expose
    public String checkStatus;


    @JSONField(name = "checkResult")
    @Expose
    public String checkResult;


    @JSONField(name = "deviceNum")
    @Expose
    public String deviceNum;

    public boolean tobase64Flag = false;

}
