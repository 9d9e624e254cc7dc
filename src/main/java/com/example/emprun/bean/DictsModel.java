package com.example.emprun.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

/**
 * 功能描述：字典类
 */
public class DictsModel
{
	/**
	 * 字典类
	 */
	@Expose
	@JSONField(name = "dictMap")
	public DictMapModel dictMap;
}
