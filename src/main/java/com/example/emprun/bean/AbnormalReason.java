package com.example.emprun.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 功能描述：初检失败各原因类
 */
public class AbnormalReason implements Serializable
{
	/**
	 * 观察屏幕
	 */
	@Expose
	@SerializedName(value = "heckFailReason1")
	public String heckFailReason1;
	/**
	 * 高温故障
	 */
	@Expose
	@SerializedName(value = "heckFailReason2")
	public String heckFailReason2;
	/**
	 * 锁死危险
	 */
	@Expose
	@SerializedName(value = "heckFailReason3")
	public String heckFailReason3;
	/**
	 * 间接损坏
	 */
	@Expose
	@SerializedName(value = "heckFailReason4")
	public String heckFailReason4;
	/**
	 * 人为损坏
	 */
	@Expose
	@SerializedName(value = "heckFailReason5")
	public String heckFailReason5;
	/**
	 * MAC异常
	 */
	@Expose
	@SerializedName(value = "heckFailReason6")
	public String heckFailReason6;
	/**
	 * IMEI异常
	 */
	@Expose
	@SerializedName(value = "heckFailReason7")
	public String heckFailReason7;
	/**
	 * 其他
	 */
	@Expose
	@SerializedName(value = "heckFailReason8")
	public String heckFailReason8;
	/**
	 * 显示异常
	 */
	@Expose
	@SerializedName(value = "heckFailReason9")
	public String heckFailReason9;
}
