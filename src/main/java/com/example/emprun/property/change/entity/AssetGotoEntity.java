/*
 * Wraps the list of destinations as Serializable beans with plain getters and setters, so the
 * reply can be passed between screens. Each entry keeps its display name apart from the name that
 * is sent.
 */
package com.example.emprun.property.change.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The places a removed asset may go (apply/getAssetGotos): each with the name shown, the name sent
 * and its area id.
 */
public class AssetGotoEntity implements Serializable {

    /**
     * Stays null unless set, so callers must allow for no entries.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * showName is the text shown to the user, realName is the value sent, and areaId ties the
     * entry to an area.
     */
    public static class ListBean implements Serializable {
        private String showName;
        private String realName;
        private String areaId;

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }
    }
}
