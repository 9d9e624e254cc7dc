/*
 * One page of points from a list query: total is the server's overall count, and list holds only
 * the DotInformation entries returned in this response.
 */
package com.example.emprun.pointInfomation.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import java.util.List;

public class DotInfosList {
    @Expose
    @JSONField(name = "total")
    public int total;
    @Expose
    @JSONField(name = "list")
    public List<DotInformation> list;
}
