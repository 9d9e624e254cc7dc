/*
 * Holds the reply as plain Serializable beans, so the whole object, with its nested photo group
 * and item list, can be passed in an Intent or Bundle. Each field has a plain getter and setter.
 * The checklist items are shared with the adapter that edits them.
 */
package com.example.emprun.property.change.check_accept;

import java.io.Serializable;
import java.util.List;

/**
 * What an acceptance check shows (apply/getAlseCheck): the photos taken at execution and the
 * checklist of operations, each ticked or not.
 */
public class CheckAcceptCheboxEntity implements Serializable {

    /**
     * Holds the three photo strings. It stays null unless set.
     */
    private PicBean pic;
    /**
     * Items in display order. The checklist adapter reads them by position and edits them in
     * place.
     */
    private List<OperateOpenListBean> operateOpenList;

    public PicBean getPic() {
        return pic;
    }

    public void setPic(PicBean pic) {
        this.pic = pic;
    }

    public List<OperateOpenListBean> getOperateOpenList() {
        return operateOpenList;
    }

    public void setOperateOpenList(List<OperateOpenListBean> operateOpenList) {
        this.operateOpenList = operateOpenList;
    }

    /**
     * Each field holds one photo string, named after what it shows: the house, the device's
     * location and the device's screen.
     */
    public static class PicBean implements Serializable {
        private String house;
        private String deviceLocation;
        private String deviceScreen;

        public String getHouse() {
            return house;
        }

        public void setHouse(String house) {
            this.house = house;
        }

        public String getDeviceLocation() {
            return deviceLocation;
        }

        public void setDeviceLocation(String deviceLocation) {
            this.deviceLocation = deviceLocation;
        }

        public String getDeviceScreen() {
            return deviceScreen;
        }

        public void setDeviceScreen(String deviceScreen) {
            this.deviceScreen = deviceScreen;
        }
    }

    /**
     * label is the text shown beside the check box. isSelect is public with no accessor, and the
     * adapter reads and writes it directly.
     */
    public static class OperateOpenListBean implements Serializable {
        private String label;
        private String value;
        /** "1" ticked, "0" not (CheckAcceptCheckboxAdapter); sent back as the checklist's values. */
        public String isSelect;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
