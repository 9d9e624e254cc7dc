/*
 * Describes one execution operation: the device id, dot name and put location, plus the asset
 * items it covers. Fields are private behind getters and setters, except each item's isSelect,
 * which is public and starts false.
 */
package com.example.emprun.property.change.execute_operation;

import java.io.Serializable;
import java.util.List;

/**
 * 执行操作实体
 */
public class ExecuteOperateEntity implements Serializable {
    private String deviceId;
    private String dotName;
    private String putLocation;
    /**
     * items stays null until set, so callers must check it before iterating.
     */
    private List<ItemsBean> items;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDotName() {
        return dotName;
    }

    public void setDotName(String dotName) {
        this.dotName = dotName;
    }

    public String getPutLocation() {
        return putLocation;
    }

    public void setPutLocation(String putLocation) {
        this.putLocation = putLocation;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean implements Serializable{
        private String assetNo;
        /**
         * assetType and assetModel are ints here, while MainCabinetList.MainCabinet holds them as
         * strings.
         */
        private int assetType;
        private int assetModel;
        /**
         * Each item carries its own dotName, separate from the operation's dotName.
         */
        private String dotName;
        public boolean isSelect;
        public String getAssetNo() {
            return assetNo;
        }
        public void setAssetNo(String assetNo) {
            this.assetNo = assetNo;
        }
        public int getAssetType() {
            return assetType;
        }
        public void setAssetType(int assetType) {
            this.assetType = assetType;
        }
        public int getAssetModel() {
            return assetModel;
        }
        public void setAssetModel(int assetModel) {
            this.assetModel = assetModel;
        }
        public String getDotName() {
            return dotName;
        }
        public void setDotName(String dotName) {
            this.dotName = dotName;
        }
    }
}
