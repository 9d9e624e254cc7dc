/*
 * Plain data holder for the fee part of a protocol, mapped by Gson under each @SerializedName key.
 * Every field is a string, so dates, amounts and periods must be parsed by the caller.
 */
package com.example.emprun.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 协议费用信息
 */
public class SdyProtocolFeeVo implements Serializable {

    @Expose
    @SerializedName("autoYears")
    public String autoYears;
    /**
     * Held as a string, so leading zeros and digits beyond the range of a number survive a round
     * trip.
     */
    @Expose
    @SerializedName("bankAccount")
    public String bankAccount;
    /**
     * beginString and endString are plain text, so nothing here checks that the end comes after
     * the begin.
     */
    @Expose
    @SerializedName("beginString")
    public String beginString;
    @Expose
    @SerializedName("billType")
    public String billType;
    @Expose
    @SerializedName("deliverString")
    public String deliverString;
    @Expose
    @SerializedName("endString")
    public String endString;
    /**
     * The fee is a string; a caller must parse it before any sum and handle null when the key is
     * absent.
     */
    @Expose
    @SerializedName("manageFee")
    public String manageFee;
    @Expose
    @SerializedName("openBank")
    public String openBank;
    @Expose
    @SerializedName("openName")
    public String openName;
    @Expose
    @SerializedName("payPeriod")
    public String payPeriod;

}
