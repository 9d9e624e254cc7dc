/*
 * Describes one competitor entry recorded at a point: its type, location, brand, count and picture
 * URL. count is a String, so it must be parsed before any arithmetic, and any field absent from
 * the JSON stays null.
 */
package com.example.emprun.pointInfomation.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class SdyDotCompete implements Serializable {

    @Expose
    @JSONField(name = "type")
    public String type;

    /**
     * 地点
     */
    @Expose
    @JSONField(name = "location")
    public String location;

    /**
     * 品牌
     */
    @Expose
    @JSONField(name = "brand")
    public String brand;

    /**
     * 数量
     */
    @Expose
    @JSONField(name = "count")
    public String count;

    /**
     * 图片地址
     */
    @Expose
    @JSONField(name = "picUrl")
    public String picUrl;

}
