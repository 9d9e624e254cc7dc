/*
 * Plain data holder for one protocol entry in a list, which nests the protocol record, fee, other
 * terms, partners and dot contents returned together. Gson fills each nested object and list under
 * its @SerializedName key; an absent key leaves that member null, so callers must check before
 * reading into it.
 */
package com.example.emprun.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 协议列表
 */
public class SdyProtocolReturnInfoList implements Serializable {

    @Expose
    @SerializedName("protocolNum")
    public String protocolNum;
    /**
     * Elements are CooperateContentModel objects; null when the key is absent, empty when the JSON
     * sends an empty array.
     */
    @Expose
    @SerializedName("sdyProtocolDotVoList")
    public ArrayList<CooperateContentModel> sdyProtocolDotVoList;
    @Expose
    @SerializedName("sdyProtocolFeeVo")
    public SdyProtocolFeeVo sdyProtocolFeeVo;
    /**
     * This record holds the fee and other ids, which should match the nested fee and other objects
     * here.
     */
    @Expose
    @SerializedName("sdyProtocolInfo")
    public SdyProtocolInfoReturn sdyProtocolInfo;
    @Expose
    @SerializedName("sdyProtocolOther")
    public SdyProtocolOther sdyProtocolOther;
    /**
     * The JSON key is sdyProtocolPartnerList, shorter than the field name, so renaming the field
     * is safe but the key text must stay.
     */
    @Expose
    @SerializedName("sdyProtocolPartnerList")
    public ArrayList<SdyProtocolPartnerInfo> sdyProtocolPartnerInfoList;
    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("tenementAddress")
    public String tenementAddress;
    @Expose
    @SerializedName("tenementName")
    public String tenementName;
    @Expose
    @SerializedName("typeStatus")
    public String typeStatus;

}
