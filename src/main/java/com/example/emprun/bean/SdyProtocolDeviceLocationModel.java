/*
 * Plain data holder for a protocol's device location, with photo spots and yes/no answers, all
 * read and written by Gson as strings under each @SerializedName key.
 */
package com.example.emprun.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SdyProtocolDeviceLocationModel implements Serializable {
	@Expose
	@SerializedName("deviceLocation")
	public String deviceLocation;
	@Expose
	@SerializedName("deviceLocationPhotos")
	public String deviceLocationPhotos;
	@Expose
	@SerializedName("fieldType")
	public String fieldType;
	@Expose
	@SerializedName("frontPhotoSpot")
	public String frontPhotoSpot;
	/**
	 * Both this and isWeightbridge are string flags, not booleans, so tests must compare text and
	 * treat null as an absent key.
	 */
	@Expose
	@SerializedName("isPowerLine")
	public String isPowerLine;
	@Expose
	@SerializedName("isWeightbridge")
	public String isWeightbridge;
	/**
	 * The left, right and front photo spots are three separate strings with no shared list.
	 */
	@Expose
	@SerializedName("leftPhotoSpot")
	public String leftPhotoSpot;
	@Expose
	@SerializedName("rightPhotoSpot")
	public String rightPhotoSpot;
}
