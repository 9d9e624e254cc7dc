package com.example.emprun.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

/**
 * 功能描述：字典类属性类
 */
public class DictsMapTypeModel
{
	/**
	 * 名称
	 */
	@Expose
	@JSONField(name = "label")
	public String label;
	/**
	 * 代码
	 */
	@Expose
	@JSONField(name = "value")
	public String value;
	/**
	 * 排序
	 */
	@Expose
	@JSONField(name = "sort")
	public String sort;
	/**
	 * 状态
	 */
	@Expose
	@JSONField(name = "description")
	public String description;
	/**
	 * 父代码
	 */
	@Expose
	@JSONField(name = "parentId")
	public String parentId;
	/**
	 * 类型
	 */
	@Expose
	@JSONField(name = "type")
	public String type ;
	/**
	 * 地区ID
	 */
	public String areaId ;
	
}
