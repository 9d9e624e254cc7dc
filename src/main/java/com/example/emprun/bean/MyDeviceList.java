/*
 * Page of device records parsed by fastjson; total is an int, so a missing key gives 0.
 */
package com.example.emprun.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 功能描述：设备集合类
 */
public class MyDeviceList
{
	@Expose
	@JSONField(name = "list")
	public List<MyEquipmentModel> list;

	@Expose
	@JSONField(name = "total")
	public int total;
}
