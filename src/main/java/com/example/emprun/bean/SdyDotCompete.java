/*
 * Plain data holder for one compete entry, with five text fields that fastjson maps to JSON under
 * the names in each @JSONField.
 */
package com.example.emprun.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class SdyDotCompete implements Serializable {


	@Expose
	@JSONField(name = "type")
	public String type;
	@Expose
	@JSONField(name = "brand")
	public String brand;

	@Expose
	@JSONField(name = "location")
	public String location;
	@Expose
	@JSONField(name = "picUrl")
	public String picUrl;
	/**
	 * The count is a string, so a caller must parse it before adding; a missing key leaves null.
	 */
	@Expose
	@JSONField(name = "count")
	public String count;
}
