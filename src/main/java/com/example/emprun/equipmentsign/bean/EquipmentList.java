/*
 * JSON model of an equipment task list plus its status counters, mapped by fastjson through each
 * field's JSONField name. The Equipment entries feed WaitSignAdapter, which displays
 * applyDeliverTime, partnerName, dotName, equipmentNum and dotStreet. The Equipment entries also
 * hand the whole record to ItemListener on a tap.
 */
package com.example.emprun.equipmentsign.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class EquipmentList implements Serializable {
    /**
     * Primitive int counters default to 0 when the key is absent, so a missing count cannot be
     * told apart from a real zero.
     */
    @JSONField(name = "checkNum")
    public int checkNum;
    @JSONField(name = "installNum")
    public int installNum;
    /**
     * May be null if the response omits list, so check it before passing it to
     * WaitSignAdapter.initData or addData.
     */
    @JSONField(name = "list")
    public List<Equipment> list;
    @JSONField(name = "signNum")
    public int signNum;
    @JSONField(name = "unAllotNum")
    public int unAllotNum;
    @JSONField(name = "unCheckNum")
    public int unCheckNum;
    @JSONField(name = "unInstallNum")
    public int unInstallNum;
    @JSONField(name = "unSignNum")
    public int unSignNum;

    public static class Equipment implements Serializable {
        @JSONField(name = "applyDeliverTime")
        public String applyDeliverTime;

        @JSONField(name = "checkNumber")
        public String checkNumber;
        @JSONField(name = "checkedNumber")
        public String checkedNumber;
        /**
         * These counts are Integer, not int, so an absent key leaves null instead of 0.
         */
        @JSONField(name = "distributeNumber")
        public Integer distributeNumber;
        @JSONField(name = "dotName")
        public String dotName;
        @JSONField(name = "dotStreet")
        public String dotStreet;
        /**
         * Kept as a String although it names a number. The adapter shows it as is, or shows empty
         * text when it is null.
         */
        @JSONField(name = "equipmentNum")
        public String equipmentNum;
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "installedNumber")
        public Integer installedNumber;
        /**
         * The JSON key is spelled exactly as written here; changing the spelling would stop the
         * value from being read.
         */
        @JSONField(name = "intallTime")
        public String intallTime;
        @JSONField(name = "partnerName")
        public String partnerName;
        @JSONField(name = "procInsId")
        public String procInsId;
        @JSONField(name = "protocolDotId")
        public String protocolDotId;
        @JSONField(name = "signId")
        public String signId;
        @JSONField(name = "signNumActual")
        public Integer signNumActual;
        @JSONField(name = "signTime")
        public String signTime;
        @JSONField(name = "taskDefKey")
        public String taskDefKey;
        @JSONField(name = "taskId")
        public String taskId;
        @JSONField(name = "unInstallNumber")
        public Integer unInstallNumber;
        @JSONField(name = "isNewRecord")
        public boolean isNewRecord = false;
    }
}
