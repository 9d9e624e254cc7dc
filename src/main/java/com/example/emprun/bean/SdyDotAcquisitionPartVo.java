/*
 * Plain data holder for one acquisition record of a dot, with every value carried as text and
 * mapped to JSON by fastjson under the names given in each @JSONField. Its fields are public and
 * it has no behaviour, so callers read and write them directly. The @Expose marks only take effect
 * with a Gson built to exclude fields without that mark, and then all of these fields are still
 * included.
 */
package com.example.emprun.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Suppresses every compiler and IDE warning on the class, so type or unused-field warnings here
 * stay silent.
 */
@SuppressWarnings("ALL")
public class SdyDotAcquisitionPartVo implements Serializable {

	@Expose
	@JSONField(name = "id")
	public String id;
	@Expose
	@JSONField(name = "dotName")
	public String dotName;
	@Expose
	@JSONField(name = "dotType")
	public String dotType;
	@Expose
	@JSONField(name = "advConLimType")
	public String advConLimType;
	@Expose
	@JSONField(name = "limContent")
	public String limContent;
	@Expose
	@JSONField(name = "submitAddress")
	public String submitAddress;
	/**
	 * Both submit coordinates are strings, so a caller must parse them before any distance or map
	 * arithmetic; a missing key leaves null, not zero.
	 */
	@Expose
	@JSONField(name = "submitLongitude")
	public String submitLongitude;
	@Expose
	@JSONField(name = "submitLatitude")
	public String submitLatitude;
	@Expose
	@JSONField(name = "picAddress")
	public String picAddress;
	/**
	 * The pic coordinates are kept apart from the submit pair, so the two locations can differ in
	 * one record.
	 */
	@Expose
	@JSONField(name = "picLongitude")
	public String picLongitude;
	@Expose
	@JSONField(name = "picLatitude")
	public String picLatitude;
	/**
	 * All photos travel in one string rather than a list, so any splitting into single entries is
	 * left to the caller.
	 */
	@Expose
	@JSONField(name = "dotPhotos")
	public String dotPhotos;
	@Expose
	@JSONField(name = "content")
	public String content;
	@Expose
	@JSONField(name = "estatePrice")
	public String estatePrice;
	@Expose
	@JSONField(name = "acquisitionDevice")
	public String acquisitionDevice;
	@Expose
	@JSONField(name = "grade")
	public String grade;
	@Expose
	@JSONField(name = "openedTimeString")
	public String openedTimeString;
	@Expose
	@JSONField(name = "dotStreet")
	public String dotStreet;
	@Expose
	@JSONField(name = "houseHolds")
	public String houseHolds;
	@Expose
	@JSONField(name = "advertiseType")
	public String advertiseType;
	@Expose
	@JSONField(name = "advertiseContent")
	public String advertiseContent;
	@Expose
	@JSONField(name = "operationType")
	public String operationType;

}
