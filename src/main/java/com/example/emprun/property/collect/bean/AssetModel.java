/*
 * Maps a fastjson document for one asset acquisition onto public fields: a user id, an
 * AssetAcquisition record with place, equipment, location, audit and app details plus a nested
 * Area, and a list of Asset entries. Each field carries an explicit @JSONField name, so the JSON
 * keys come from the annotations rather than from the Java field names. Every scalar, including
 * dates, coordinates and ids, is a String, so callers parse values themselves. Only the nested
 * types implement Serializable.
 */
package com.example.emprun.property.collect.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class AssetModel {
    @JSONField(name = "userId")
    public String userId;
    /**
     * The top-level key names match the properties of AssetAddRequestModel (userId,
     * sdyAssetAcquisition, assetList), although the nested types here differ and carry more
     * fields.
     */
    @JSONField(name = "sdyAssetAcquisition")
    public AssetAcquisition sdyAssetAcquisition;
    @JSONField(name = "assetList")
    public List<Asset> assetList;

    public static class Asset implements Serializable{
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "type")
        public String type;
        @JSONField(name = "updateDate")
        public String updateDate;
        @JSONField(name = "assetNo")
        public String assetNo;
        @JSONField(name = "assetModel")
        public String assetModel;
        @JSONField(name = "assetType")
        public String assetType;
        @JSONField(name = "sort")
        public String sort;
        @JSONField(name = "createDate")
        public String createDate;
        /**
         * assetAcquisitionId links an Asset to an AssetAcquisition only by a String id; nothing
         * here resolves the link.
         */
        @JSONField(name = "assetAcquisitionId")
        public String assetAcquisitionId;
        @JSONField(name = "usingEnvironment")
        public String usingEnvironment;
    }

    public static class AssetAcquisition implements Serializable{
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "dotName")
        public String dotName;
        @JSONField(name = "dotId")
        public String dotId;
        @JSONField(name = "dotStreet")
        public String dotStreet;
        @JSONField(name = "equipmentLongitude")
        public String equipmentLongitude;
        @JSONField(name = "equipmentLatitude")
        public String equipmentLatitude;
        @JSONField(name = "equipmentAddress")
        public String equipmentAddress;
        @JSONField(name = "equipmentFormat")
        public String equipmentFormat;
        @JSONField(name = "equipmentLocation")
        public String equipmentLocation;
        @JSONField(name = "equipmentId")
        public String equipmentId;
        @JSONField(name = "auditTimeLast")
        public String auditTimeLast;
        @JSONField(name = "provinceId")
        public String provinceId;
        @JSONField(name = "operatingCity")
        public String operatingCity;
        /**
         * area is the only nested object inside the acquisition. A missing key leaves it null, so
         * callers must check it before reading area.name.
         */
        @JSONField(name = "area")
        public Area area;
        @JSONField(name = "acqStatus")
        public String acqStatus;
        @JSONField(name = "auditStatus")
        public String auditStatus;
        @JSONField(name = "auditOpinion")
        public String auditOpinion;
        @JSONField(name = "isMonitor")
        public String isMonitor;
        @JSONField(name = "isSideCabinet")
        public String isSideCabinet;
        @JSONField(name = "isCanopy")
        public String isCanopy;
        @JSONField(name = "acqPhotos")
        public String acqPhotos;
        @JSONField(name = "appVersion")
        public String appVersion;
        @JSONField(name = "appDevice")
        public String appDevice;
        /**
         * isScene is a String here as well, so its values are compared as text.
         */
        @JSONField(name = "isScene")
        public String isScene;
        @JSONField(name = "picLongitude")
        public String picLongitude;
        @JSONField(name = "picLatitude")
        public String picLatitude;
        /**
         * The annotation, not the field name picAddresss, fixes the JSON key as picAddress. The
         * field can be renamed without changing the wire format as long as the annotation stays.
         */
        @JSONField(name = "picAddress")
        public String picAddresss;
        @JSONField(name = "submitLongitude")
        public String submitLongitude;
        @JSONField(name = "submitLatitude")
        public String submitLatitude;
        @JSONField(name = "submitAddress")
        public String submitAddress;
        @JSONField(name = "siteType")
        public String siteType;
        @JSONField(name = "updateDate")
        public String updateDate;
        @JSONField(name = "createDate")
        public String createDate;
    }

    public static class Area implements Serializable{
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "parentId")
        public String parentId;
        @JSONField(name = "sort")
        public String sort;
        /**
         * isNewRecord is a String here, whereas CollectTaskList.CollectTask and SiteList.Site
         * declare it as a boolean.
         */
        @JSONField(name = "isNewRecord")
        public String isNewRecord;
    }
}
