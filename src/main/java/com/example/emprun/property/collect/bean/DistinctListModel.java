/*
 * Wraps a list of DistinctModel items that Gson reads under the key list; @Expose matters only
 * when Gson excludes unannotated fields.
 */
package com.example.emprun.property.collect.bean;

import com.example.emprun.bean.DistinctModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 区县列表数据
 */

public class DistinctListModel implements Serializable {
    @Expose
    @SerializedName("list")
    public ArrayList<DistinctModel> list;
}
