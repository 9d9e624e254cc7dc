/*
 * Describes one point as the server lists or returns it: name, type, grade, street, audit state
 * and opinion, submitter and commit date, plus the nested acquisition detail and the competitor
 * list. It implements Serializable, so an instance can be put in a Bundle or Intent as a
 * Serializable extra, provided the nested SdyDotAcquisitionPartVo and SdyDotCompete values are
 * Serializable too, which they are.
 */
package com.example.emprun.pointInfomation.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class DotInformation implements Serializable {
    @Expose
    @JSONField(name = "dotName")
    public String dotName;
    @Expose
    @JSONField(name = "competeList")
    public List<SdyDotCompete> competeList ;

    @Expose
    @JSONField(name = "sdyDotAcquisitionPartVo")
    public SdyDotAcquisitionPartVo sdyDotAcquisitionPartVo;

    @Expose
    @JSONField(name = "auditOpinion")
    public String auditOpinion;
    @Expose
    @JSONField(name = "isScene")
    public  String isScene;

    @Expose
    @JSONField(name = "userId")
    public String userId;

    @Expose
    @JSONField(name = "dotType")
    public String dotType;
    @Expose
    @JSONField(name = "grade")
    public String grade;
    @Expose
    @JSONField(name = "id")
    public String id;
    @Expose
    @JSONField(name = "isNewRecord")
    public String isNewRecord;
    /**
     * auditStatus is a primitive int, so a missing key leaves it 0, which cannot be told apart
     * from an explicit 0.
     */
    @Expose
    @JSONField(name = "auditStatus")
    public int auditStatus ;
    @Expose
    @JSONField(name = "commitDate")
    public String commitDate;

    @Expose
    @JSONField(name = "dotStreet")
    public String dotStreet;
}
