/*
 * Serializable record for one entry of a dot list; each field is bound to its JSON name for
 * fastjson and marked @Expose for Gson.
 */
package com.example.emprun.property.change.complete_add.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ChangeVillage implements Serializable {
    @JSONField(name = "id")
    @Expose
    public String id;
    @JSONField(name = "partnerName")
    @Expose
    public String partnerName;
    @JSONField(name = "protocolNum")
    @Expose
    public String protocolNum;
    @JSONField(name = "dotName")
    @Expose
    public String dotName;
    public boolean isSelect = false;
    @JSONField(name = "dotStreet")
    @Expose
    public String dotStreet;
}
