package com.example.emprun.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 功能描述：设备日志类
 */
public class EquipmentLog implements Serializable
{
	/**
	 * description
	 */
	@JSONField(name = "description")
	@Expose
	public String description ;
	/**
	 * eventTime
	 */
	@JSONField(name = "eventTime")
	@Expose
	public String eventTime ;
	/**
	 * isOperate
	 */
	@JSONField(name = "isOperate")
	@Expose
	public String isOperate ;
	/**
	 * isRelieve
	 */
	@JSONField(name = "isRelieve")
	@Expose
	public String isRelieve ;
	/**
	 * updateTime
	 */
	@JSONField(name = "updateTime")
	@Expose
	public String updateTime ;
}
