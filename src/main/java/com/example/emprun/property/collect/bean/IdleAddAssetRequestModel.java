/*
 * Flat fastjson payload for adding one asset to a place identified by placeId. It carries the user
 * id, asset number, type, model, picture URL and using environment, all as Strings.
 */
package com.example.emprun.property.collect.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class IdleAddAssetRequestModel implements Serializable {
    @JSONField(name = "userId")
    public String userId;
    @JSONField(name = "placeId")
    public String placeId;
    @JSONField(name = "assetNo")
    public String assetNo;
    @JSONField(name = "assetType")
    public String assetType;
    @JSONField(name = "assetModel")
    public String assetModel;
    @JSONField(name = "picUrl")
    public String picUrl;
    @JSONField(name = "usingEnvironment")
    public String usingEnvironment;
}
