package com.example.emprun.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

/**
 * 功能描述：设备详细信息类
 */
public class DeviceDetailsVoModel
{
	/**
	 * 设备id
	 */
	@Expose
	@JSONField(name = "deviceId")
	public String deviceId ;
	/**
	 * imei
	 */
	@Expose
	@JSONField(name = "imei")
	public String imei ;
	/**
	 * 手机语言
	 */
	@Expose
	@JSONField(name = "language")
	public String language;
	/**
	 * 纬度
	 */
	@Expose
	@JSONField(name = "latitude")
	public String latitude;
	/**
	 * 经度
	 */
	@Expose
	@JSONField(name = "longitude")
	public String longitude;
	/**
	 * 责任人人名
	 */
	@Expose
	@JSONField(name = "dutyName")
	public String dutyName;
	/**
	 * 责任人电话
	 */
	@Expose
	@JSONField(name = "dutyMobile")
	public String dutyMobile;
	/**
	 * 集采设备编号
	 */
	@Expose
	@JSONField(name = "deviceType")
	public String deviceType;
	/**
	 * 楼盘名
	 */
	@Expose
	@JSONField(name = "community")
	public String community;
	/**
	 * 楼盘地址
	 */
	@Expose
	@JSONField(name = "address")
	public String address;
	/**
	 * 是否运营
	 */
	@Expose
	@JSONField(name = "isOperate")
	public String isOperate;
	/**
	 * 是否拨管
	 */
	@Expose
	@JSONField(name = "status")
	public String status;
	/**
	 * power状态0开1关
	 */
	@Expose
	@JSONField(name = "powerStatus")
	public String powerStatus;
	/**
	 * 在线状态0在线1离线
	 */
	@Expose
	@JSONField(name = "onlineStatus")
	public String onlineStatus;
	/**
	 * 经纬度转化的详细地址
	 */
	@Expose
	@JSONField(name = "finalDeviceLocation")
	public String finalDeviceLocation;
	/**
	 * 格式化地址
	 */
	@Expose
	@JSONField(name = "formattedAddress")
	public String formattedAddress;

}
