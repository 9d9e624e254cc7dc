/*
 * Plain data holder for further protocol terms, mapped by Gson under each @SerializedName key,
 * with two int counts and three text fields.
 */
package com.example.emprun.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 协议其他
 */
public class SdyProtocolOther implements Serializable {

    @Expose
    @SerializedName("additionalClause")
    public String additionalClause;
    /**
     * Both counts are primitive ints, so a missing key leaves 0, which looks the same as a real
     * zero.
     */
    @Expose
    @SerializedName("bProtocolNum")
    public int bProtocolNum;
    @Expose
    @SerializedName("nailProtocolNum")
    public int nailProtocolNum;
    @Expose
    @SerializedName("signOrder")
    public String signOrder;
    @Expose
    @SerializedName("solve")
    public String solve;


}
