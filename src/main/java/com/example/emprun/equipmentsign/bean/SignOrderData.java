/*
 * Wraps one SignOrderDetail under the JSON key SdyCylinderSign for fastjson parsing.
 */
package com.example.emprun.equipmentsign.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class SignOrderData implements Serializable {
    @JSONField(name = "SdyCylinderSign")
    public SignOrderDetail SdyCylinderSign;
}
