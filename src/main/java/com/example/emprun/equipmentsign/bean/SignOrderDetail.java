/*
 * JSON model of a single sign record, read by fastjson through each field's JSONField name. All
 * values are kept as Strings apart from isNewRecord.
 */
package com.example.emprun.equipmentsign.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class SignOrderDetail implements Serializable {
    /**
     * Kept as a String here, while EquipmentList.Equipment holds the same key as Integer, so
     * copying between them needs a conversion.
     */
    @JSONField(name = "signNumActual")
    public String signNumActual;
    @JSONField(name = "taskId")
    public String taskId;
    @JSONField(name = "signTime")
    public String signTime;
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "userId")
    public String userId;
    @JSONField(name = "procInsId")
    public String procInsId;
    @JSONField(name = "otherPhotos")
    public String otherPhotos;
    @JSONField(name = "remark")
    public String remark;
    @JSONField(name = "signPhotos")
    public String signPhotos;
    @JSONField(name = "scenePhotos")
    public String scenePhotos;
    @JSONField(name = "partnerName")
    public String partnerName;
    @JSONField(name = "taskDefKey")
    public String taskDefKey;

    /**
     * Stays false when the JSON has no isNewRecord key.
     */
    @JSONField(name = "isNewRecord")
    public boolean isNewRecord = false;
}
