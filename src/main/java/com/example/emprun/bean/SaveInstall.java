package com.example.emprun.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 功能描述：图片回显 安装信息类
 */
public class SaveInstall implements Serializable
{
	/**
	 * userId
	 */
	@Expose
	@SerializedName(value = "userId")
	public String userId;
	
	/**
	 * latitude
	 */
	@Expose
	@SerializedName(value = "latitude")
	public String latitude;
	
	/**
	 * longitude
	 */
	@Expose
	@SerializedName(value = "longitude")
	public String longitude;
	
	/**
	 * scenePhotos
	 */
	@Expose
	@SerializedName(value = "scenePhotos")
	public String scenePhotos;
	
	/**
	 * weightPhotos
	 */
	@Expose
	@SerializedName(value = "weightPhotos")
	public String weightPhotos;
	
	/**
	 * fixedPhotos
	 */
	@Expose
	@SerializedName(value = "fixedPhotos")
	public String fixedPhotos;
	
	/**
	 * otherPhotos
	 */
	@Expose
	@SerializedName(value = "otherPhotos")
	public String otherPhotos;
	
	/**
	 * installDebugPhotos
	 */
	@Expose
	@SerializedName(value = "installDebugPhotos")
	public String installDebugPhotos;
	
	/**
	 * finalDeviceLocation
	 */
	@Expose
	@SerializedName(value = "finalDeviceLocation")
	public String finalDeviceLocation;
	
	/**
	 * finalFieldType
	 */
	@Expose
	@SerializedName(value = "finalFieldType")
	public String finalFieldType;
	
	/**
	 * deviceNum
	 */
	@Expose
	@SerializedName(value = "deviceNum")
	public String deviceNum;
	
	/**
	 * remark
	 */
	@Expose
	@SerializedName(value = "remark")
	public String remark;
	
	/**
	 * installDebugStatus
	 */
	@Expose
	@SerializedName(value = "installDebugStatus")
	public String installDebugStatus;
	
	/**
	 * installStatus
	 */
	@Expose
	@SerializedName(value = "installStatus")
	public String installStatus;
	
	/**
	 * reasonList
	 */
	@Expose
	@SerializedName(value = "reasonList")
	public AbnormalReason reasonList;
	
	/**
	 * procInsId
	 */
	@Expose
	@SerializedName(value = "procInsId")
	public String procInsId;
	
	/**
	 * taskId
	 */
	@Expose
	@SerializedName(value = "taskId")
	public String taskId;
	
	/**
	 * taskDefKey
	 */
	@Expose
	@SerializedName(value = "taskDefKey")
	public String taskDefKey;
	
	/**
	 * id
	 */
	@Expose
	@SerializedName(value = "id")
	public String id;
	
}
