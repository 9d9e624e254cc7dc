/*
 * Holds a page of main cabinets together with its total and page number.
 */
package com.example.emprun.property.change.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 主柜列表
 */
public class MainCabinetList implements Serializable {
    public  List<MainCabinet> list;//主柜列表
    public int total;    //总数量
    public int pageNo;
    public static class MainCabinet implements Serializable {
        public String id;
        public String assetNo;//主柜资产号
        public String assetType; //主柜资产类型
        public String assetModel; //资产型号
        public String cabinetName;    //主柜名
        public String dotStreet; //主柜地址
        /**
         * A per-cabinet count, separate from the outer list's total.
         */
        public int total;    //总数量
        public boolean isNewRecord;
        /**
         * isSelect and isNewRecord start false until set.
         */
        public boolean isSelect;    //是否选择
    }

}
