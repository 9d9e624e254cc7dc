/*
 * Plain data holder for one asset row of an acquisition, mapped by Gson under each @SerializedName
 * key, with text fields and one int sort order.
 */
package com.example.emprun.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//采集设备资产
public class SdyEquipmentAsset implements Serializable {
	@Expose
	@SerializedName("createDate")
	public String createDate;
	/**
	 * Holds the same key name as the field in SdyEquipmentPic, so assets and pictures can be
	 * matched on this value.
	 */
	@Expose
	@SerializedName("equipmentAcquisitionId")
	public String equipmentAcquisitionId;
	@Expose
	@SerializedName("equipmentModel")
	public String equipmentModel;
	@Expose
	@SerializedName("id")
	public String id;
	@Expose
	@SerializedName("isNewRecord")
	public String isNewRecord;
	@Expose
	@SerializedName("updateDate")
	public String updateDate;
	@Expose
	@SerializedName("cabinetType")
	public String cabinetType;
	/**
	 * A primitive int, so when the key is absent it stays 0 and cannot be told apart from an
	 * explicit 0.
	 */
	@Expose
	@SerializedName("sort")
	public int sort;
}
