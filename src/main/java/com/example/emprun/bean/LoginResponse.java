/*
 * Serializable login reply whose user object fastjson reads from the JSON key user.
 */
package com.example.emprun.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 功能描述：用户实体类
 */
public class LoginResponse implements Serializable
{
	@Expose
	@JSONField(name = "user" )
	public UserInfo user;
}
