/*
 * Validation response; a "flag" JSON value of "0" lets the scanner accept the code.
 */
package com.example.emprun.property.scan;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ScanResult implements Serializable{
    @JSONField(name = "flag")
    public String flag;
}
