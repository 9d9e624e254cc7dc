/*
 * Plain holder pairing one device id with an array of file strings, written and read by Gson under
 * each @SerializedName key.
 */
package com.example.emprun.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadModel {
	@Expose
	@SerializedName("deviceId")
	public  String deviceId;
	/**
	 * A plain array, null when the key is absent; its length fixes how many files are sent.
	 */
	@Expose
	@SerializedName("files")
	public  String[] files;
}
