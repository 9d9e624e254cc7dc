/*
 * Serializable equipment acquisition record holding location text, asset and picture lists, and a
 * nested recognition object. Most fields carry Gson @SerializedName, while dotIdOld carries only
 * fastjson @JSONField. Every annotated name equals its field name, so Gson and fastjson both read
 * the same JSON keys.
 */
package com.example.emprun.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 功能描述：设备采集信息类
 */
public class EquipmentInfoModel implements Serializable
{
	/**
	 * 终端id
	 */
	@Expose
	@SerializedName(value = "id")
	public String id;
	
	/**
	 * 所属点位id
	 */
	@JSONField(name = "dotIdOld")
	@Expose
	public String dotIdOld;

	/**
	 * 小区id
	 */
	@Expose
	@SerializedName(value = "equipmentId")
	public String equipmentId;
	
	/**
	 * 小区名称
	 */
	@Expose
	@SerializedName(value = "communityName")
	public String communityName;
	
	/**
	 * 分类地址
	 */
	@Expose
	@SerializedName(value = "equipmentLocation")
	public String equipmentLocation;
	
	/**
	 * 小区地址
	 */
	@Expose
	@SerializedName(value = "communityAddress")
	public String communityAddress;
	
	/**
	 * 详细地址
	 */
	@Expose
	@SerializedName(value = "detailAddress")
	public String detailAddress;
	
	/**
	 * 激活日期
	 */
	@Expose
	@SerializedName(value = "acqDate")
	public String acqDate;
	/**
	 * 竞品集合
	 */
	@Expose
	@SerializedName(value = "assetList")
	public ArrayList<SdyEquipmentAsset> assetList;
	
	/**
	 * 点位图集合
	 */
	@Expose
	@SerializedName(value = "picList")
	public ArrayList<SdyEquipmentPic> picList;
	
	/**
	 * 识别信息对象
	 */
	@Expose
	@SerializedName(value = "sdyEquipmentAcquisition")
	public SdyEquipmentAcquisition sdyEquipmentAcquisition;
	
	/**
	 * 终端类型
	 */
	@Expose
	@SerializedName(value = "taskSource")
	public int taskSource;
	
	/**
	 * 失败原因
	 */
	@Expose
	@SerializedName(value = "reason")
	public String reason;
	
	/**
	 * Unlike the primitive taskSource and isNewRecord, which fall back to 0 and false when their
	 * keys are missing, this String stays null.
	 */
	@Expose
	@SerializedName(value = "isScene")
	public String isScene;
	
	/**
	 * 是否为新纪录
	 */
	@Expose
	@SerializedName(value = "isNewRecord")
	public boolean isNewRecord;



}
