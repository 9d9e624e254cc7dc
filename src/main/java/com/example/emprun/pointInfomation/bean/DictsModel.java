/*
 * Wraps the dictionary payload so that a JSON object with a dictMap key deserializes into a
 * DictMapModel.
 */
package com.example.emprun.pointInfomation.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

public class DictsModel {
    @Expose
    @JSONField(name = "dictMap")
    public DictMapModel dictMap;
}
