package com.example.emprun.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 功能描述：设备信息类
 */
public class MyEquipmentModel implements Serializable
{
	/**
	 * 电器id
	 */
	@Expose
	@SerializedName(value = "deviceId")
	public String deviceId;
	
	/**
	 * 点位名称
	 */
	@Expose
	@SerializedName(value = "dotName")
	public String dotName;
	
	/**
	 * 异常次数
	 */
	@Expose
	@SerializedName(value = "exceCount")
	public int exceCount;
	
	/**
	 * 详细地址
	 */
	@Expose
	@SerializedName(value = "finalDeviceLocation")
	public String finalDeviceLocation;
	
	/**
	 * 设备状态
	 */
	@Expose
	@SerializedName(value = "gpsStatus")
	public String gpsStatus;
	
	/**
	 * 是否为新纪录
	 */
	@Expose
	@SerializedName(value = "isNewRecord")
	public String isNewRecord;
	
	/**
	 * 在线状态
	 */
	@Expose
	@SerializedName(value = "onlineStatus")
	public String onlineStatus;
}
