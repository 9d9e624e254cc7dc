package com.example.emprun.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 功能描述：地址无限级菜单类
 */
public class AreasModel
{
	/**
	 * ID
	 */
	@Expose
	@SerializedName(value = "id")
	public String id;
	
	/**
	 * 名称
	 */
	@Expose
	@SerializedName(value = "name")
	public String name;
	
	/**
	 * 集合
	 */
	@Expose
	@SerializedName(value = "childList")
	public ArrayList<AreasModel> childList;
}
