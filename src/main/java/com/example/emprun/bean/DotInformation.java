/*
 * Serializable dot record that fastjson fills by the @JSONField names, including a nested
 * acquisition part and a list of competitor entries. Java serialization of it succeeds only if
 * those nested types are serializable too.
 */
package com.example.emprun.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * auditStatus is a primitive int, so it reads 0 when its key is missing, while the String and
 * object fields stay null.
 */
public class DotInformation implements  Serializable
{
	/**
	 * 点位id
	 */
	@Expose
	@JSONField(name = "id" )
	public String id;
	
	/**
	 * 点位类型
	 */
	@Expose
	@JSONField(name = "dotType" )
	public String dotType;
	
	/**
	 * 点位名称
	 */
	@Expose
	@JSONField(name = "dotName" )
	public String dotName;
	/**
	 * 点位地址
	 */
	@Expose
	@JSONField(name = "dotStreet" )
	public String dotStreet;
	/**
	 *发布状态
	 */
	@Expose
	@JSONField(name = "auditStatus" )
	public int auditStatus;
	/**
	 *发布结果
	 */
	@Expose
	@JSONField(name = "auditOpinion" )
	public String auditOpinion;
	/**
	 *是否现场
	 */
	@Expose
	@JSONField(name = "isScene" )
	public String isScene;
	/**
	 *点位评级
	 */
	@Expose
	@JSONField(name = "grade" )
	public String grade;
	
	/**
	 *申请时间
	 */
	@Expose
	@JSONField(name = "commitDate" )
	public String commitDate;
	
	/**
	 *用户ID
	 */
	@Expose
	@JSONField(name = "userId" )
	public String userId;
	
	/**
	 *是否为新纪录
	 */
	@Expose
	@JSONField(name = "isNewRecord" )
	public String isNewRecord;

	//点位对象
	@Expose
	@JSONField(name = "sdyDotAcquisitionPartVo" )
	public SdyDotAcquisitionPartVo sdyDotAcquisitionPartVo;

	//竞争对手
	@Expose
	@JSONField(name = "competeList" )
	public List<SdyDotCompete> competeList;
}
