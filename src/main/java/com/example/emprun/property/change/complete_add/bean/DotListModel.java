/*
 * One page of dot results: total and the ChangeVillage list are read from the JSON keys of the
 * same names, for fastjson and Gson alike.
 */
package com.example.emprun.property.change.complete_add.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class DotListModel implements Serializable {
    @JSONField(name = "total")
    @Expose
    public int total;
    @JSONField(name = "list")
    @Expose
    public List<ChangeVillage> list;
}
