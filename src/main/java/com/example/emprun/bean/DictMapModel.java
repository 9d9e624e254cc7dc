package com.example.emprun.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * 功能描述：字典类
 */
public class DictMapModel
{
	/**
	 * 点位类型
	 */
	@Expose
	@JSONField(name = "dot_type")
	public ArrayList<DictsMapTypeModel> dot_type;
	/**
	 * 安装位置
	 */
	@Expose
	@JSONField(name = "install_position")
	public ArrayList<DictsMapTypeModel> install_position;
	/**
	 * 广告类型
	 */
	@Expose
	@JSONField(name = "advertise_type")
	public ArrayList<DictsMapTypeModel> advertise_type;
	/**
	 * 作业档期
	 */
	@Expose
	@JSONField(name = "operation_type")
	public ArrayList<DictsMapTypeModel> operation_type;
	/**
	 * 广告限制类型
	 */
	@Expose
	@JSONField(name = "adv_con_lim_type")
	public ArrayList<DictsMapTypeModel> adv_con_lim_type;
	/**
	 * 竞品品牌
	 */
	@Expose
	@JSONField(name = "compete_product_brand")
	public ArrayList<DictsMapTypeModel> compete_product_brand;
	/**
	 * 竞品型号
	 */
	@Expose
	@JSONField(name = "compete_product_model")
	public ArrayList<DictsMapTypeModel> compete_product_model;
	/**
	 * 楼盘均价
	 */
	@Expose
	@JSONField(name = "estate_price")
	public ArrayList<DictsMapTypeModel> estate_price;
	
}
