/*
 * Receives one page of collection tasks from fastjson: three counters, the page number and a list
 * of CollectTask rows with place, equipment, audit and commit fields.
 */
package com.example.emprun.property.collect.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 采集任务列表
 */

public class CollectTaskList implements Serializable{
    /**
     * The counters start at 0, so a key missing from the JSON reads as 0 instead of failing. A
     * missing list key leaves list null rather than empty.
     */
    @JSONField(name = "total")
    public int total = 0;
    @JSONField(name = "thisTotal")
    public int thisTotal = 0;
    @JSONField(name = "otherTotal")
    public int otherTotal = 0;
    @JSONField(name = "pageNo")
    public int pageNo = 0;
    @JSONField(name = "list")
    public List<CollectTask> list;

    public static class CollectTask implements Serializable{
        /**
         * Declared as a real boolean that defaults to false.
         */
        @JSONField(name = "isNewRecord")
        public boolean isNewRecord = false;
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "dotName")
        public String dotName;
        @JSONField(name = "dotStreet")
        public String dotStreet;
        @JSONField(name = "auditStatus")
        public String auditStatus;
        @JSONField(name = "auditOpinion")
        public String auditOpinion;
        @JSONField(name = "equipmentId")
        public String equipmentId;
        @JSONField(name = "commitDate")
        public String commitDate;
        @JSONField(name = "isScene")
        public String isScene;
        @JSONField(name = "taskBy")
        public String taskBy;
        @JSONField(name = "equipmentLocation")
        public String equipmentLocation;
    }
}
