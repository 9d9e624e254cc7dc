/*
 * Gson-mapped pair read from the JSON keys value and label, with value serving as the id.
 */
package com.example.emprun.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EquipmentType
{
	/**
	 * id
	 */
	@Expose
	@SerializedName(value = "value")
	public String value;
	
	/**
	 * name
	 */
	@Expose
	@SerializedName(value = "label")
	public String label;
}
