/*
 * Groups the dictionary lists returned by the server into one object, with one list of
 * DictsMapTypeModel entries per category. fastjson fills each field from the snake_case key in its
 * @JSONField, and @Expose marks it for Gson when Gson is set to require that annotation.
 */
package com.example.emprun.pointInfomation.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * Fields have no initializer, so any category absent from the JSON stays null rather than an empty
 * list, and callers must null-check each list.
 */
public class DictMapModel {
    /* 媒体类型 */
    @Expose
    @JSONField(name = "advertise_type")
    public ArrayList<DictsMapTypeModel> advertise_type;
    /* 经营类型 */
    @Expose
    @JSONField(name = "operation_type")
    public ArrayList<DictsMapTypeModel> operation_type;
    /* 安装位置 */
    @Expose
    @JSONField(name = "install_position")
    public ArrayList<DictsMapTypeModel> install_position;
    /* 每户价格 */
    @Expose
    @JSONField(name = "estate_price")
    public ArrayList<DictsMapTypeModel> estate_price;
    /* 广告限制类型 */
    @Expose
    @JSONField(name = "adv_con_lim_type")
    public ArrayList<DictsMapTypeModel> adv_con_lim_type;
    /* 竞品品牌 */
    @Expose
    @JSONField(name = "compete_product_brand")
    public ArrayList<DictsMapTypeModel> compete_product_brand;
    /* 竞品型号 */
    @Expose
    @JSONField(name = "compete_product_model")
    public ArrayList<DictsMapTypeModel> compete_product_model;
    /* 点位类型 */
    @Expose
    @JSONField(name = "dot_type")
    public ArrayList<DictsMapTypeModel> dot_type;
}
