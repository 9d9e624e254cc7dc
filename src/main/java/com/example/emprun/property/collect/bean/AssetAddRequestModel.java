/*
 * Holds a request payload built through setters: a user id, one SdyAssetAcquisitionBean with flag,
 * photo, app and location fields, and a list of AssetListBean entries. The outer class and both
 * nested classes implement Serializable. The whole object can therefore be written with Java
 * serialization, provided the list implementation passed in is serializable too. Nothing is
 * validated or defaulted, so any field left unset stays null.
 */
package com.example.emprun.property.collect.bean;

import java.io.Serializable;
import java.util.List;

public class AssetAddRequestModel implements Serializable {
    private String userId;
    /**
     * The single acquisition record for the request; it is null until setSdyAssetAcquisition is
     * called.
     */
    private SdyAssetAcquisitionBean sdyAssetAcquisition;
    /**
     * Stored by reference: setAssetList keeps the caller's list and getAssetList returns that same
     * list, so changes made through either side show up in the request.
     */
    private List<AssetListBean> assetList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public SdyAssetAcquisitionBean getSdyAssetAcquisition() {
        return sdyAssetAcquisition;
    }

    public void setSdyAssetAcquisition(SdyAssetAcquisitionBean sdyAssetAcquisition) {
        this.sdyAssetAcquisition = sdyAssetAcquisition;
    }

    public List<AssetListBean> getAssetList() {
        return assetList;
    }

    public void setAssetList(List<AssetListBean> assetList) {
        this.assetList = assetList;
    }

    /**
     * Static nested, so it can be created without an outer instance. It must stay Serializable
     * because the outer class holds it in a field; otherwise Java serialization of the request
     * throws NotSerializableException.
     */
    public static class SdyAssetAcquisitionBean implements Serializable {
        private String id;
        /**
         * The three is* flags are plain Strings rather than booleans, so whatever text the caller
         * sets is kept unchanged, with no parsing or checking here.
         */
        private String isCanopy;
        private String isMonitor;
        private String isSideCabinet;
        /**
         * Photos travel in one String field; this class imposes no format on its contents.
         */
        private String acqPhotos;
        private String appVersion;
        private String appDevice;
        /**
         * Two separate location triples are kept, pic* and submit*, each as longitude, latitude
         * and address Strings; nothing here ties one triple to the other or converts the numbers.
         */
        private String picLongitude;
        private String picLatitude;
        private String picAddress;
        private String submitLongitude;
        private String submitLatitude;
        private String submitAddress;
        private String siteType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsCanopy() {
            return isCanopy;
        }

        public void setIsCanopy(String isCanopy) {
            this.isCanopy = isCanopy;
        }

        public String getIsMonitor() {
            return isMonitor;
        }

        public void setIsMonitor(String isMonitor) {
            this.isMonitor = isMonitor;
        }

        public String getIsSideCabinet() {
            return isSideCabinet;
        }

        public void setIsSideCabinet(String isSideCabinet) {
            this.isSideCabinet = isSideCabinet;
        }

        public String getAcqPhotos() {
            return acqPhotos;
        }

        public void setAcqPhotos(String acqPhotos) {
            this.acqPhotos = acqPhotos;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getAppDevice() {
            return appDevice;
        }

        public void setAppDevice(String appDevice) {
            this.appDevice = appDevice;
        }

        public String getPicLongitude() {
            return picLongitude;
        }

        public void setPicLongitude(String picLongitude) {
            this.picLongitude = picLongitude;
        }

        public String getPicLatitude() {
            return picLatitude;
        }

        public void setPicLatitude(String picLatitude) {
            this.picLatitude = picLatitude;
        }

        public String getPicAddress() {
            return picAddress;
        }

        public void setPicAddress(String picAddress) {
            this.picAddress = picAddress;
        }

        public String getSubmitLongitude() {
            return submitLongitude;
        }

        public void setSubmitLongitude(String submitLongitude) {
            this.submitLongitude = submitLongitude;
        }

        public String getSubmitLatitude() {
            return submitLatitude;
        }

        public void setSubmitLatitude(String submitLatitude) {
            this.submitLatitude = submitLatitude;
        }

        public String getSubmitAddress() {
            return submitAddress;
        }

        public void setSubmitAddress(String submitAddress) {
            this.submitAddress = submitAddress;
        }

        public String getSiteType() {
            return siteType;
        }

        public void setSiteType(String siteType) {
            this.siteType = siteType;
        }
    }

    /**
     * One entry of assetList; like the acquisition bean, it must stay Serializable for the outer
     * request to serialize.
     */
    public static class AssetListBean implements Serializable {
        private String assetNo;
        private String assetType;
        private String assetModel;
        /**
         * sort is a String, so comparing it as text orders "10" before "9" unless the value is
         * parsed first.
         */
        private String sort;
        private String usingEnvironment;

        public String getUsingEnvironment() {
            return usingEnvironment;
        }

        public void setUsingEnvironment(String usingEnvironment) {
            this.usingEnvironment = usingEnvironment;
        }

        public String getAssetNo() {
            return assetNo;
        }

        public void setAssetNo(String assetNo) {
            this.assetNo = assetNo;
        }

        public String getAssetType() {
            return assetType;
        }

        public void setAssetType(String assetType) {
            this.assetType = assetType;
        }

        public String getAssetModel() {
            return assetModel;
        }

        public void setAssetModel(String assetModel) {
            this.assetModel = assetModel;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }

}
