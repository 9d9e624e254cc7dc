/*
 * Converts stored code values into display labels. The dictionary lookups scan one list in
 * MyApplication.dictMap for the entry whose value equals the id and return its label. They give an
 * empty string when the map or list is null or nothing matches. getType and getTypeTwo do the same
 * over a string array resource, numbering items from 1 and from 0 respectively.
 */
package com.example.emprun.utils;

import android.content.Context;

import com.example.emprun.activity.MyApplication;
import com.example.emprun.bean.DictsMapTypeModel;

import java.util.ArrayList;

public class ConfigUtils {

    /**
     * 查询产品品牌
     */
    public static String getProductBrandString(String id) {

        // Searches compete_product_brand; the first match wins, and a null id never matches
        // because it is only the argument of equals.
        String status = "";
        if (MyApplication.dictMap != null && MyApplication.dictMap.compete_product_brand != null) {
            for (int i = 0; i < MyApplication.dictMap.compete_product_brand.size(); i++) {
                if (MyApplication.dictMap.compete_product_brand.get(i).value.equals(id)) {
                    status = MyApplication.dictMap.compete_product_brand.get(i).label;
                    break;
                }
            }
        }
        return status;


    }

    /**
     * 查询安装位置
     */
    public static String getInstallPositionString(String id) {

        // Same search over install_position, returning "" rather than null for an unknown id.
        String status = "";
        if (MyApplication.dictMap != null && MyApplication.dictMap.install_position != null) {
            for (int i = 0; i < MyApplication.dictMap.install_position.size(); i++) {
                if (MyApplication.dictMap.install_position.get(i).value.equals(id)) {
                    status = MyApplication.dictMap.install_position.get(i).label;
                    break;
                }

            }
        }
        return status;


    }

    /**
     * 查询设备型号
     */
    public static String getDotCompeteProductString(String id) {

        // Same search over compete_product_model.
        String status = "";
        if (MyApplication.dictMap != null && MyApplication.dictMap.compete_product_model != null) {
            for (int i = 0; i < MyApplication.dictMap.compete_product_model.size(); i++) {
                if (MyApplication.dictMap.compete_product_model.get(i).value.equals(id)) {
                    status = MyApplication.dictMap.compete_product_model.get(i).label;
                    break;
                }

            }
        }
        return status;


    }
    /**
     * 查询数据采集类型
     */
    public static String getDotAcquisitionTypeString(String id) {

        // Same search over dot_type.
        String status = "";
        if (MyApplication.dictMap != null && MyApplication.dictMap.dot_type != null) {
            for (int i = 0; i < MyApplication.dictMap.dot_type.size(); i++) {
                if (MyApplication.dictMap.dot_type.get(i).value.equals(id)) {
                    status = MyApplication.dictMap.dot_type.get(i).label;
                    break;
                }

            }
        }
        return status;


    }
    /**
     * 查询楼盘均价
     */
    public static String getEstatePriceString(String id) {

        // Same search over estate_price.
        String status = "";
        if (MyApplication.dictMap != null && MyApplication.dictMap.estate_price != null) {
            for (int i = 0; i < MyApplication.dictMap.estate_price.size(); i++) {
                if (MyApplication.dictMap.estate_price.get(i).value.equals(id)) {
                    status = MyApplication.dictMap.estate_price.get(i).label;
                    break;
                }

            }
        }
        return status;


    }

    /**
     * 查询运营类型
     */
    public static String getOperationTypeString(String id) {

        // Same search over operation_type.
        String status = "";
        if (MyApplication.dictMap != null && MyApplication.dictMap.operation_type != null) {
            for (int i = 0; i < MyApplication.dictMap.operation_type.size(); i++) {
                if (MyApplication.dictMap.operation_type.get(i).value.equals(id)) {
                    status = MyApplication.dictMap.operation_type.get(i).label;
                    break;
                }

            }
        }
        return status;


    }

    /**
     * 按数组资源中的位置（从1开始）取得类型名称
     */
    public static String getType(Context context,int typeId,String type) {
        // Builds a fresh value-label list from the array on each call, where each value is the
        // item's 1-based position as text. For items "A", "B", "C", type "2" gives "B", while "0"
        // or "4" gives "". The type must be plain decimal text, so "02" matches nothing.
        ArrayList<DictsMapTypeModel> typeList = new ArrayList<>();
        String[] typelist = context.getResources().getStringArray(typeId);
        for (int i = 0; i < typelist.length; i++) {
            DictsMapTypeModel model = new DictsMapTypeModel();
            model.value = (i + 1) + "";
            model.label = typelist[i];
            typeList.add(model);
        }
        if (typeList != null) {
            for (int i = 0; i < typeList.size(); i++) {
                if (typeList.get(i).value.equals(type)) {
                    return typeList.get(i).label;
                }
            }
        }

        return "";

    }

    /**
     * Works like getType but numbers positions from 0: for "A", "B", "C", type "2" gives "C" and
     * "0" gives "A".
     */
    public static String getTypeTwo(Context context,int typeId,String type) {
        ArrayList<DictsMapTypeModel> typeList = new ArrayList<>();
        String[] typelist = context.getResources().getStringArray(typeId);
        for (int i = 0; i < typelist.length; i++) {
            DictsMapTypeModel model = new DictsMapTypeModel();
            model.value = (i) + "";
            model.label = typelist[i];
            typeList.add(model);
        }
        if (typeList != null) {
            for (int i = 0; i < typeList.size(); i++) {
                if (typeList.get(i).value.equals(type)) {
                    return typeList.get(i).label;
                }
            }
        }
        return "";

    }

}
