/*
 * One dictionary entry pairs a stored value with its display label, plus a description, sort key,
 * parent id and category type, all kept as Strings.
 */
package com.example.emprun.pointInfomation.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

public class DictsMapTypeModel {
    @Expose
    @JSONField(name = "value")
    public String value;
    @Expose
    @JSONField(name = "label")
    public String label;
    @Expose
    @JSONField(name = "description")
    public String description;
    @Expose
    @JSONField(name = "sort")
    public String sort;
    @Expose
    @JSONField(name = "parentId")
    public String parentId;
    @Expose
    @JSONField(name = "type")
    public String type;
}
