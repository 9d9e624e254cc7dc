/*
 * Holds one person record nested in a check record; each public String field maps to the
 * same-named JSON key for fastjson and is marked @Expose for Gson.
 */
package com.example.emprun.equipmentcheck.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

public class Executor {

    @JSONField(name = "admin")
    @Expose
    public String admin;

    @JSONField(name = "loginFlag")
    @Expose
    public String loginFlag;

    @JSONField(name = "isNewRecord")
    @Expose
    public String isNewRecord;

    @JSONField(name = "id")
    @Expose
    public String id;

    @JSONField(name = "roleNames")
    @Expose
    public String roleNames;
}
