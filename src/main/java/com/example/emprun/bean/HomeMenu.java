package com.example.emprun.bean;

import android.content.Intent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 功能描述：首页菜单类
 */
public class HomeMenu
{
	/**
	 * 需要跳转的页面
	 */
	@Expose
	@SerializedName(value = "intents")
	public Intent intents;

	/**
	 * 菜单名
	 */
	@Expose
	@SerializedName(value = "mainMessage")
	public String mainMessage;

	/**
	 * 图片资源ID
	 */
	@Expose
	@SerializedName(value = "mainImage")
	public int mainImage;
}
