package com.example.emprun.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

/**
 * 功能描述：设备详细信息类
 */
public class DeviceDetailVo
{
	/**
	 * 设备详细信息
	 */
	@Expose
	@JSONField(name = "deviceDetailVo")
	public DeviceDetailsVoModel deviceDetailVo;
}
