/*
 * Plain data holder for the logged-in user, which can be read and written by both Gson and
 * fastjson. Each field carries @SerializedName for Gson and @JSONField for fastjson with the same
 * key, so both libraries produce and accept identical JSON; when a key changes, both annotations
 * must change together or the two paths diverge. The class is Serializable, so it can also be
 * passed or stored through Java serialization. Every field but isNewRecord is a string, and a
 * missing key leaves that field null.
 */
package com.example.emprun.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfo implements Serializable {
    @Expose
    @SerializedName("id")
    @JSONField(name = "id")
    public String id;
    /**
     * The key is no as written; it is plain text and is not checked for uniqueness here.
     */
    @Expose
    @SerializedName("no")
    @JSONField(name = "no")
    public String no;
    @Expose
    @SerializedName("name")
    @JSONField(name = "name")
    public String name;
    @Expose
    @SerializedName("loginName")
    @JSONField(name = "loginName")
    public String loginName;
    /**
     * Phone and mobile are two separate strings with no rule linking them.
     */
    @Expose
    @SerializedName("phone")
    @JSONField(name = "phone")
    public String phone;
    @Expose
    @SerializedName("mobile")
    @JSONField(name = "mobile")
    public String mobile;
    @Expose
    @SerializedName("userType")
    @JSONField(name = "userType")
    public String userType;
    @Expose
    @SerializedName("loginIp")
    @JSONField(name = "loginIp")
    public String loginIp;
    /**
     * The login date stays text, so its format is whatever the JSON sends and comparisons need
     * parsing first.
     */
    @Expose
    @SerializedName("loginDate")
    @JSONField(name = "loginDate")
    public String loginDate;
    @Expose
    @SerializedName("remarks")
    @JSONField(name = "remarks")
    public String remarks;
    @Expose
    @SerializedName("roleNames")
    @JSONField(name = "roleNames")
    public String roleNames;
    /**
     * A string rather than a boolean, so an admin test must compare the exact text, with null for
     * an absent key.
     */
    @Expose
    @SerializedName("admin")
    @JSONField(name = "admin")
    public String admin;
    @Expose
    @SerializedName("loginFlag")
    @JSONField(name = "loginFlag")
    public String loginFlag;
    /**
     * The only boolean here, so a missing key reads as false, which is the same as an explicit
     * false.
     */
    @Expose
    @SerializedName("isNewRecord")
    @JSONField(name = "isNewRecord")
    public boolean isNewRecord;
    @Expose
    @SerializedName("photo")
    @JSONField(name = "photo")
    public String photo;
    /**
     * Paired with loginIp, holding the previous address beside the current one; nothing here moves
     * one into the other.
     */
    @Expose
    @SerializedName("oldLoginIp")
    @JSONField(name = "oldLoginIp")
    public String oldLoginIp;
    @Expose
    @SerializedName("oldLoginDate")
    @JSONField(name = "oldLoginDate")
    public String oldLoginDate;
    @Expose
    @SerializedName("email")
    @JSONField(name = "email")
    public String email;
    @Expose
    @SerializedName("updateDate")
    @JSONField(name = "updateDate")
    public String updateDate;
    @Expose
    @SerializedName("createDate")
    @JSONField(name = "createDate")
    public String createDate;

}
