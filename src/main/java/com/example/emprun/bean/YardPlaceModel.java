/*
 * Plain data holder for one yard site and its cabinet counts, mapped by Gson under each
 * @SerializedName key. The counts are primitive ints, so an absent key leaves 0, and nothing here
 * checks that the current or scrapped counts stay within the matching totals.
 */
package com.example.emprun.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 庭院信息
 */
public class YardPlaceModel implements Serializable {
    //地点名称
    @Expose
    @SerializedName("siteName")
    public String siteName;
    /**
     * The site id is a string and stays null when the key is absent.
     */
    @Expose
    @SerializedName("id")
    public String id;
    //面积
    @Expose
    @SerializedName("area")
    public String area;
    //主柜数量
    @Expose
    @SerializedName("mainCabinetCount")
    public int mainCabinetCount;
    //副柜数量
    @Expose
    @SerializedName("viceCabinetCount")
    public int viceCabinetCount;
    //边柜数量
    @Expose
    @SerializedName("sideCabinetCount")
    public int sideCabinetCount;

    /**
     * A string here, so a test for a new record must compare text rather than a boolean.
     */
    @Expose
    @SerializedName("isNewRecord")
    public String isNewRecord;

    //主柜总数量
    @Expose
    @SerializedName("mainCabinetCountAll")
    public int mainCabinetCountAll;

    //副柜总数量
    @Expose
    @SerializedName("viceCabinetCountAll")
    public int viceCabinetCountAll;

    //边柜总数量
    @Expose
    @SerializedName("sideCabinetCountAll")
    public int sideCabinetCountAll;

    //主柜报废数量
    @Expose
    @SerializedName("mainCabinetCountError")
    public int mainCabinetCountError;


    //副柜报废数量
    @Expose
    @SerializedName("viceCabinetCountError")
    public int viceCabinetCountError;

    //边柜报废数量
    @Expose
    @SerializedName("sideCabinetCountError")
    public int sideCabinetCountError;
}
