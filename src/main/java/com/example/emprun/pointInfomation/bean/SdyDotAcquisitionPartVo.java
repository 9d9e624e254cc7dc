/*
 * Holds the detailed acquisition form for one point, nested inside DotInformation. It carries
 * identity and classification codes, households and price, advertising limits and content, opening
 * time, street, photos, the acquiring device, and two separate address and coordinate sets. Every
 * value is a String, including coordinates and counts, so callers parse numbers themselves, and a
 * missing key stays null.
 */
package com.example.emprun.pointInfomation.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class SdyDotAcquisitionPartVo implements Serializable {
    @Expose
    @JSONField(name = "id")
    public String id;

    @Expose
    @JSONField(name = "dotName")
    public String dotName;

    /**
     * Code fields such as dotType, operationType, estatePrice and advConLimType are plain Strings,
     * and this class does not check them against the DictMapModel lists.
     */
    @Expose
    @JSONField(name = "dotType")
    public String dotType;

    @Expose
    @JSONField(name = "operationType")
    public String operationType;

    @Expose
    @JSONField(name = "houseHolds")
    public String houseHolds;

    @Expose
    @JSONField(name = "estatePrice")
    public String estatePrice;

    @Expose
    @JSONField(name = "advConLimType")
    public String advConLimType;

    @Expose
    @JSONField(name = "grade")
    public String grade;

    @Expose
    @JSONField(name = "limContent")
    public String limContent;

    /**
     * The pic* and submit* triples are two independent address, latitude and longitude sets, and
     * nothing here ties them together or checks that they agree.
     */
    @Expose
    @JSONField(name = "picAddress")
    public String picAddress;
    @Expose
    @JSONField(name = "picLatitude")
    public String picLatitude;
    @Expose
    @JSONField(name = "picLongitude")
    public String picLongitude;

    @Expose
    @JSONField(name = "submitAddress")
    public String submitAddress;
    @Expose
    @JSONField(name = "submitLatitude")
    public String submitLatitude;
    @Expose
    @JSONField(name = "submitLongitude")
    public String submitLongitude;


    @Expose
    @JSONField(name = "advertiseType")
    public String advertiseType;
    @Expose
    @JSONField(name = "openedTimeString")
    public String openedTimeString;
    @Expose
    @JSONField(name = "advertiseContent")
    public String advertiseContent;
    @Expose
    @JSONField(name = "content")
    public String content;
    @Expose
    @JSONField(name = "dotStreet")
    public String dotStreet;
    /**
     * 图片地址
     */
    @Expose
    @JSONField(name = "dotPhotos")
    public String dotPhotos;
    /*设备id*/
    @Expose
    @JSONField(name = "acquisitionDevice")
    public String acquisitionDevice;
}
