/*
 * Receives one page of devices from fastjson: total, pageNo and a list of Device rows with id,
 * asset number, asset type and cabinet name.
 */
package com.example.emprun.property.collect.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 设备列表数据
 */

public class DeviceList implements Serializable {
    @JSONField(name = "total")
    public int total = 0;
    @JSONField(name = "pageNo")
    public int pageNo = 0;
    /**
     * Stays null, not empty, when the JSON has no list key.
     */
    @JSONField(name = "list")
    public List<Device> list;

    public static class Device implements Serializable {
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "assetNo")
        public String assetNo;
        @JSONField(name = "assetType")
        public String assetType;
        @JSONField(name = "cabinetName")
        public String cabinetName;
    }
}
