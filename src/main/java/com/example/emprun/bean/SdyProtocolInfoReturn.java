/*
 * Plain data holder for the main protocol record, mapped by Gson under each @SerializedName key.
 * It refers to the fee and other parts only by id strings, while SdyProtocolReturnInfoList carries
 * those parts as nested objects beside it. All fields are strings, so a missing key leaves null.
 */
package com.example.emprun.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 协议信息
 */
public class SdyProtocolInfoReturn implements Serializable {

    @Expose
    @SerializedName("createAt")
    public String createAt;
    @Expose
    @SerializedName("deviceType")
    public String deviceType;
    @Expose
    @SerializedName("dotRemark")
    public String dotRemark;
    @Expose
    @SerializedName("id")
    public String id;
    /**
     * A string here, unlike the boolean field of the same name in UserInfo, so the two cannot be
     * copied directly.
     */
    @Expose
    @SerializedName("isNewRecord")
    public String isNewRecord;
    /**
     * The partner count is text and is not checked against the length of any partner list.
     */
    @Expose
    @SerializedName("partnersNum")
    public String partnersNum;
    @Expose
    @SerializedName("procInsId")
    public String procInsId;
    /**
     * Only the id of the fee record; the full fee data arrives as SdyProtocolFeeVo in
     * SdyProtocolReturnInfoList.
     */
    @Expose
    @SerializedName("protocolFeeId")
    public String protocolFeeId;
    @Expose
    @SerializedName("protocolForm")
    public String protocolForm;
    @Expose
    @SerializedName("protocolNum")
    public String protocolNum;
    /**
     * Only the id of the other record; the full data arrives as SdyProtocolOther in
     * SdyProtocolReturnInfoList.
     */
    @Expose
    @SerializedName("protocolOtherId")
    public String protocolOtherId;
    @Expose
    @SerializedName("protocolStatus")
    public String protocolStatus;
    @Expose
    @SerializedName("protocolType")
    public String protocolType;
    @Expose
    @SerializedName("updateAt")
    public String updateAt;

}
