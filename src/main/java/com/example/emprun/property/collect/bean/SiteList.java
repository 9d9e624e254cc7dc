/*
 * Receives one page of places from fastjson: total, pageNo and a list of Site rows, each with a
 * name, a street and three counts.
 */
package com.example.emprun.property.collect.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 场地列表数据
 */

public class SiteList implements Serializable {
    @JSONField(name = "total")
    public int total;
    @JSONField(name = "pageNo")
    public int pageNo;
    @JSONField(name = "list")
    public List<Site> list;

    public static class Site implements Serializable {
        @JSONField(name = "isNewRecord")
        public boolean isNewRecord = false;
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "street")
        public String street;
        /**
         * The three counts are Strings, so adding them needs parsing first; for example, "2" + "3"
         * concatenates to "23".
         */
        @JSONField(name = "viceCount")
        public String viceCount;
        @JSONField(name = "mainCount")
        public String mainCount;
        @JSONField(name = "sideCount")
        public String sideCount;
    }
}
