package com.example.emprun.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 功能描述：地址信息类
 */
public class AreaVoModel
{
	/**
	 * 省份id
	 */
	@Expose
	@SerializedName(value = "provinceId")
	public String provinceId;
	
	/**
	 * 省份名称
	 */
	@Expose
	@SerializedName(value = "provinceName")
	public String provinceName;
	
	/**
	 * 城市集合
	 */
	@Expose
	@SerializedName(value = "areaList")
	public ArrayList<SpinnerType> cityList;
}
