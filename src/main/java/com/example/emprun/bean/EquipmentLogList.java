/*
 * Serializable wrapper that fastjson fills with device event entries and a total, which is kept as
 * a String rather than an int.
 */
package com.example.emprun.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class EquipmentLogList implements Serializable
{
	/**
	 * deviceEventHistoryList
	 */
	@JSONField(name = "deviceEventHistoryList")
	@Expose
	public List<EquipmentLog> deviceEventHistoryList ;
	/**
	 * total
	 */
	@JSONField(name = "total")
	@Expose
	public String total ;
}
