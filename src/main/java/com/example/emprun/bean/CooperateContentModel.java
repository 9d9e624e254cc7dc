package com.example.emprun.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 功能描述：合作意向信息类
 */
public class CooperateContentModel implements Serializable
{
	/**
	 * 点位类型
	 */
	@Expose
	@SerializedName(value = "dotType")
	public String dotType;
	/**
	 * 点位名称
	 */
	@Expose
	@SerializedName(value = "dotName")
	public String dotName;
	/**
	 * 点位位置
	 */
	@Expose
	@SerializedName(value = "dotStreet")
	public String dotStreet;
	/**
	 * 所在省份ID
	 */
	@Expose
	@SerializedName(value = "provinceId")
	public String provinceId;
	/**
	 * 所在城市ID
	 */
	@Expose
	@SerializedName(value = "cityId")
	public String cityId;
	/**
	 * 所在大区ID
	 */
	@Expose
	@SerializedName(value = "areaId")
	public String areaId;
	/**
	 * 前门照片
	 */
	@Expose
	@SerializedName(value = "frontGatePhotos")
	public String frontGatePhotos;
	/**
	 * 平面布局图
	 */
	@Expose
	@SerializedName(value = "planPhotos")
	public String planPhotos;
	/**
	 * 合作电器台数
	 */
	@Expose
	@SerializedName(value = "equipmentNum")
	public String equipmentNum;
	/**
	 * 计划安装位置
	 */
	@Expose
	@SerializedName(value = "sdyProtocolDeviceLocationList")
	public ArrayList<SdyProtocolDeviceLocationModel> protocolDeviceLocationList;
}
