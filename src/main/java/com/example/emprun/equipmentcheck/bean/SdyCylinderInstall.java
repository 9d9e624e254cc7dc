/*
 * Wraps two records of the same SdyCylinderCheck shape, read from the sdyCylinderInstall and
 * sdyCylinderInstallCheck keys of one JSON object.
 */
package com.example.emprun.equipmentcheck.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

public class SdyCylinderInstall {

    @JSONField(name = "sdyCylinderInstall")
    @Expose
    public SdyCylinderCheck sdyCylinderInstall;

    @JSONField(name = "sdyCylinderInstallCheck")
    @Expose
    public SdyCylinderCheck sdyCylinderInstallCheck;

}
