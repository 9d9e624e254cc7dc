/*
 * Carries one equipment-group row, bound from JSON by key name. SelectChangeEquipGroupAdapter
 * shows it and uses isSelect to track the tick.
 */
package com.example.emprun.property.change.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 设备组合表
 */
public class EquipGroup implements Serializable {
    //物理主键ID
        @JSONField(name = "id")
        public String id;
    //网点id
        @JSONField(name = "dotId")
        public String dotId;
        @JSONField(name = "gotos")
        public String gotos;    //更换去向
        @JSONField(name = "applyId")
        public String applyId;    //申请id
        /**
         * areaId and putLocation have no JSONField, so fastjson binds them by their own field
         * names.
         */
        public String areaId;
        public String putLocation;
        /**
         * Only fields marked Expose take part when Gson is set to exclude unmarked fields.
         */
        @Expose
        @JSONField(name = "devicesNo")
        public String devicesNo;    //设备编号
        @Expose
        @JSONField(name = "dotName")
        public String dotName;    //站点名称
        @Expose
        @JSONField(name = "isSideCabinet")
        public String isSideCabinet;    //是否子柜
        @JSONField(name = "isCanopy")
        public String isCanopy;    //是否挑高
        @Expose
        @JSONField(name = "equipmentFormat")
        public String equipmentFormat;    //设备型号
        @Expose
        @JSONField(name = "equipmentLocation")
        public String equipmentLocation;    //设备位置

        public boolean isSelect = false;

}
