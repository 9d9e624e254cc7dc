/*
 * Plain data holder for one equipment acquisition record, read and written by Gson using the key
 * in each @SerializedName. Because the key is fixed there, a Java field can be renamed without
 * changing the JSON it matches, but the annotation text must stay the same. Every field is a
 * String, including flags, ids and coordinates, so any number or yes/no test is left to the
 * caller. A key absent from the JSON leaves its field null.
 */
package com.example.emprun.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//设备采集
public class SdyEquipmentAcquisition implements Serializable {
	/**
	 * The grade is kept as text, matching the grade field in SdyDotAcquisitionPartVo, so the two
	 * can be copied across without conversion.
	 */
	@Expose
	@SerializedName("grade")
	public String grade;
	@Expose
	@SerializedName("taskId")
	public String taskId;
	@Expose
	@SerializedName("dotIdNew")
	public String dotIdNew;//新点位 id
	/**
	 * A string flag rather than a boolean, so a test must compare against the exact text the JSON
	 * carries, and null means the key was absent.
	 */
	@Expose
	@SerializedName("isNewDot")
	public String isNewDot;//是否新点位
	@Expose
	@SerializedName("cityId")
	public String cityId;
	@Expose
	@SerializedName("cityName")
	public String cityName;
	/**
	 * The key is distinctId as written; the JSON must use this exact spelling or the field stays
	 * null.
	 */
	@Expose
	@SerializedName("distinctId")
	public String distinctId;
	@Expose
	@SerializedName("distinctName")
	public String distinctName;
	@Expose
	@SerializedName("provinceId")
	public String provinceId;
	@Expose
	@SerializedName("provinceName")
	public String provinceName;
	@Expose
	@SerializedName("equipmentAddress")
	public String equipmentAddress;
	@Expose
	@SerializedName("equipmentFormat")
	public String equipmentFormat;
	@Expose
	@SerializedName("equipmentId")
	public String equipmentId;
	/**
	 * Equipment coordinates are strings and need parsing before use; they are separate from the
	 * pic and submit coordinate pairs below.
	 */
	@Expose
	@SerializedName("equipmentLatitude")
	public String equipmentLatitude;
	@Expose
	@SerializedName("equipmentLocation")
	public String equipmentLocation;
	@Expose
	@SerializedName("equipmentLongitude")
	public String equipmentLongitude;
	@Expose
	@SerializedName("equipmentStatus")
	public String equipmentStatus;
	/**
	 * Paired with sideCabinetNo below; both are plain text, so nothing here enforces that a number
	 * is set when the flag is.
	 */
	@Expose
	@SerializedName("isSideCabinet")
	public String isSideCabinet;
	@Expose
	@SerializedName("picAddress")
	public String picAddress;
	@Expose
	@SerializedName("picLatitude")
	public String picLatitude;
	@Expose
	@SerializedName("picLongitude")
	public String picLongitude;
	@Expose
	@SerializedName("sideCabinetNo")
	public String sideCabinetNo;
	@Expose
	@SerializedName("siteType")
	public String siteType;
	@Expose
	@SerializedName("submitAddress")
	public String submitAddress;
	/**
	 * The submit coordinates are a third pair, apart from the equipment and pic ones, so one
	 * record can hold three positions.
	 */
	@Expose
	@SerializedName("submitLatitude")
	public String submitLatitude;
	@Expose
	@SerializedName("submitLongitude")
	public String submitLongitude;
	@Expose
	@SerializedName("bitInformation")
	public String bitInformation;
	@Expose
	@SerializedName("bitNo")
	public String bitNo;
	@Expose
	@SerializedName("advertisingScreen")
	public String advertisingScreen;
	@Expose
	@SerializedName("type")
	public String type;
	@Expose
	@SerializedName("source")
	public String source;
	@Expose
	@SerializedName("communityAddress")
	public String communityAddress;
	@Expose
	@SerializedName("communityName")
	public String communityName;
	@Expose
	@SerializedName("communityType")
	public String communityType;
}
