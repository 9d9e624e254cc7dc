/*
 * Wrapper that fastjson fills with a list of dot records and an int total sent alongside them.
 */
package com.example.emprun.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import java.util.List;

public class DotInfosList
{
    @Expose
    @JSONField(name = "total")
    public int total;

    @Expose
    @JSONField(name = "list")
    public List<DotInformation> list;
}
