/*
 * Fastjson payload that pairs a user id and an area String with one nested Idle place record. That
 * record holds a name, analysisInfo text, longitude and latitude, all as Strings.
 */
package com.example.emprun.property.collect.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class IdleAddRequstModel implements Serializable {
    @JSONField(name = "userId")
    public String userId;
    @JSONField(name = "area")
    public String area;
    @JSONField(name = "sdyAssetPlace")
    public Idle sdyAssetPlace;

    public static class Idle implements Serializable {
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "analysisInfo")
        public String analysisInfo;
        @JSONField(name = "longitude")
        public String longitude;
        @JSONField(name = "latitude")
        public String latitude;
    }
}
