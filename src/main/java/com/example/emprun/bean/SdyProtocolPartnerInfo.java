/*
 * Plain data holder for one signing partner, mapped by Gson under each @SerializedName key; every
 * field is a string and a missing key leaves null.
 */
package com.example.emprun.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 签约方信息
 */

public class SdyProtocolPartnerInfo implements Serializable {

    @Expose
    @SerializedName("contacts")
    public String contacts;
    /**
     * Phone numbers are strings, so a leading zero or plus sign is kept as sent.
     */
    @Expose
    @SerializedName("customerTelephone")
    public String customerTelephone;
    @Expose
    @SerializedName("mobilePhone")
    public String mobilePhone;
    @Expose
    @SerializedName("partnerAddress")
    public String partnerAddress;
    @Expose
    @SerializedName("partnerName")
    public String partnerName;
    @Expose
    @SerializedName("partnerType")
    public String partnerType;

}
