/*
 * Wraps a single SiteList.Site under the key placeDetails, reusing the list row type for one
 * place.
 */
package com.example.emprun.property.collect.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 场地详情
 */

public class PlaceDetail implements Serializable {
    @JSONField(name = "placeDetails")
    public SiteList.Site placeDetails;
}
