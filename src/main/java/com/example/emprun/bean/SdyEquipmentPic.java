/*
 * Plain data holder for one equipment picture row, mapped by Gson under each @SerializedName key;
 * all fields are strings and a missing key leaves null.
 */
package com.example.emprun.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//设备图片
public class SdyEquipmentPic implements Serializable {
	@Expose
	@SerializedName("createDate")
	public String createDate;
	/**
	 * Shares its key name with SdyEquipmentAsset, so pictures and assets of one acquisition can be
	 * grouped by this value.
	 */
	@Expose
	@SerializedName("equipmentAcquisitionId")
	public String equipmentAcquisitionId;
	@Expose
	@SerializedName("equipmentId")
	public String equipmentId;
	@Expose
	@SerializedName("id")
	public String id;
	@Expose
	@SerializedName("isNewRecord")
	public String isNewRecord;
	/**
	 * The picture type is free text, so callers must match the exact values the JSON sends.
	 */
	@Expose
	@SerializedName("picType")
	public String picType;
	@Expose
	@SerializedName("picUrl")
	public String picUrl;
	@Expose
	@SerializedName("updateDate")
	public String updateDate;
}
