/*
 * Carries the option lists for equipment settings: version, route type and plan, install
 * debugging, network type and SIM operator. Each option is an InstallDebuggingListBean with a
 * label, value, type, sort order and selection flag. The list fields are public and also have
 * getters and setters, and both paths read and write the same fields.
 */
package com.example.emprun.property.change.execute_operation;

import java.io.Serializable;
import java.util.List;

/**
 * 执行操作页面：设备相关参数
 */
public class ExecuteEquipAboutInfoEntity implements Serializable {
    //设备版本
    public List<InstallDebuggingListBean> equipmentVersionList;
    public List<InstallDebuggingListBean> routeTypeList;
    public List<InstallDebuggingListBean> routePlanList;
    /**
     * simNo and ipAddr have no accessors, unlike the list fields, so code reaches them only
     * through the public fields.
     */
    public String simNo;
    public String ipAddr;
    public List<InstallDebuggingListBean> installDebuggingList;
    //网络类型
    public List<InstallDebuggingListBean> networkTypeList;
    //卡运营商
    public List<InstallDebuggingListBean> simTypeList;

    public List<InstallDebuggingListBean> getEquipmentVersionList() {
        return equipmentVersionList;
    }

    public void setEquipmentVersionList(List<InstallDebuggingListBean> equipmentVersionList) {
        this.equipmentVersionList = equipmentVersionList;
    }

    public List<InstallDebuggingListBean> getRouteTypeList() {
        return routeTypeList;
    }

    public void setRouteTypeList(List<InstallDebuggingListBean> routeTypeList) {
        this.routeTypeList = routeTypeList;
    }

    public List<InstallDebuggingListBean> getRoutePlanList() {
        return routePlanList;
    }

    public void setRoutePlanList(List<InstallDebuggingListBean> routePlanList) {
        this.routePlanList = routePlanList;
    }

    public List<InstallDebuggingListBean> getInstallDebuggingList() {
        return installDebuggingList;
    }

    public void setInstallDebuggingList(List<InstallDebuggingListBean> installDebuggingList) {
        this.installDebuggingList = installDebuggingList;
    }

    public List<InstallDebuggingListBean> getSimTypeList() {
        return simTypeList;
    }

    public void setSimTypeList(List<InstallDebuggingListBean> simTypeList) {
        this.simTypeList = simTypeList;
    }

    public List<InstallDebuggingListBean> getNetworkTypeList() {
        return networkTypeList;
    }

    public void setNetworkTypeList(List<InstallDebuggingListBean> networkTypeList) {
        this.networkTypeList = networkTypeList;
    }

    /**
     * One option entry. description, label, type and value stay null, and sort stays 0, until set.
     */
    public static class InstallDebuggingListBean implements Serializable {

        private String description;
        private String label;
        private int sort;
        private String type;
        private String value;
        //是否选中，默认"1"
        public String isSelect = "1";

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
