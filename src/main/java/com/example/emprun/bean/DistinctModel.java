/*
 * Gson-mapped address record; each field is read from the JSON key of the same name, and every
 * field is marked @Expose.
 */
package com.example.emprun.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 功能描述：地址信息实体类
 */
public class DistinctModel
{
	/**
	 * 没用，取id
	 */
	@Expose
	@SerializedName(value = "name")
	public String name;
	
	@Expose
	@SerializedName(value = "type")
	public String type;
	
	@Expose
	@SerializedName(value = "id")
	public String id;
	
	@Expose
	@SerializedName(value = "parentId")
	public String parentId;
	
	@Expose
	@SerializedName(value = "parentIds")
	public String parentIds;
	
	@Expose
	@SerializedName(value = "code")
	public String code;
	
	@Expose
	@SerializedName(value = "sort")
	public String sort;

	/**
	 * Held as a String here, unlike the boolean isNewRecord in DotByAddress.
	 */
	@Expose
	@SerializedName(value = "isNewRecord")
	public String isNewRecord;
	
}
