/*
 * Wraps one string value bound from the JSON key remainder.
 */
package com.example.emprun.property.change.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class Remainder {
    @JSONField(name = "remainder")
    public String remainder;

}
