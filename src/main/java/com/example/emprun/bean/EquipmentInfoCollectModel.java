package com.example.emprun.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 功能描述：设备采集信息类
 */
public class EquipmentInfoCollectModel
{
	/**
	 * Equipment records parsed by fastjson from the JSON key list.
	 */
	@Expose
	@JSONField(name = "list")
	public List<EquipmentInfoModel> list;

	/**
	 * Primitive int, so a missing key gives 0.
	 */
	@Expose
	@JSONField(name = "total")
	public int total;
}
