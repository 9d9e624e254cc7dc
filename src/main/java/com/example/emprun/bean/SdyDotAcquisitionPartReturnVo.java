/*
 * Serializable wrapper holding one DotInformation, read from the key sdyDotAcquisitionVo.
 */
package com.example.emprun.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class SdyDotAcquisitionPartReturnVo  implements Serializable
{
	@JSONField(name = "sdyDotAcquisitionVo" )
	public DotInformation sdyDotAcquisitionVo;
}
