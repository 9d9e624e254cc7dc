/*
 * Result of a version check, read by fastjson under each @JSONField name: a flag string plus a
 * nested release record. The fields carry no @Expose, so a Gson built to require that mark would
 * skip all of them.
 */
package com.example.emprun.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class VersionResult implements Serializable {


	/**
	 * A string flag, so callers must compare its text; null when the key is absent.
	 */
	@JSONField(name = "isNew")
	public String isNew;
	/**
	 * Null when the JSON has no tdRelease key, so check before reading the nested fields.
	 */
	@JSONField(name = "tdRelease")
	public VersionInfo tdRelease;

	/**
	 * Static nested class, so it can be built and deserialized without an outer VersionResult
	 * instance.
	 */
	public static class VersionInfo implements Serializable {
		@JSONField(name = "createTime")
		public String createTime;
		/**
		 * Description lines come as a JSON array of strings, read into a List that is null if the
		 * key is absent.
		 */
		@JSONField(name = "description")
		public List<String> description;
		@JSONField(name = "device")
		public String device;
		@JSONField(name = "downloadUrl")
		public String downloadUrl;
		@JSONField(name = "id")
		public String id;
		/**
		 * A string, not a boolean, so a forced-update test must match the exact text sent.
		 */
		@JSONField(name = "isForce")
		public String isForce;
		/**
		 * A primitive boolean, so an absent key reads as false.
		 */
		@JSONField(name = "isNewRecord")
		public boolean isNewRecord;
		@JSONField(name = "type")
		public String type;
		@JSONField(name = "updateTime")
		public String updateTime;
		@JSONField(name = "version")
		public String version;
	}
}
