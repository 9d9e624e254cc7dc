/*
 * Gson-mapped dot record with its id, name, street and region ids; each field reads the JSON key
 * of the same name.
 */
package com.example.emprun.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 功能描述：点位信息类
 */
public class DotByAddress
{
	@Expose
	@SerializedName(value = "cityId")
	public String cityId;
	
	@Expose
	@SerializedName(value = "areaId")
	public String areaId;
	
	/**
	 * 点位id
	 */
	@Expose
	@SerializedName(value = "id")
	public String id;
	
	/**
	 * 点位地址
	 */
	@Expose
	@SerializedName(value = "dotStreet")
	public String dotStreet;
	
	/**
	 * 点位名称
	 */
	@Expose
	@SerializedName(value = "dotName")
	public String dotName;
	
	/**
	 * Both dates stay raw strings; nothing here parses them.
	 */
	@Expose
	@SerializedName(value = "updateDate")
	public String updateDate;
	
	@Expose
	@SerializedName(value = "createDate")
	public String createDate;
	
	@Expose
	@SerializedName(value = "dotNameCd")
	public String dotNameCd;
	
	@Expose
	@SerializedName(value = "dotIdCd")
	public String dotIdCd;
	
	/**
	 * 省份id
	 */
	@Expose
	@SerializedName(value = "provinceId")
	public String provinceId;
	
	/**
	 * 是否为新纪录
	 */
	@Expose
	@SerializedName(value = "isNewRecord")
	public boolean isNewRecord;
	
	/**
	 * isNewRecord above is a primitive boolean, so a missing key leaves it false, while this and
	 * the other String fields stay null.
	 */
	@Expose
	@SerializedName(value = "operatingCity")
	public String operatingCity;
}
