/*
 * Deserialized response of the equipment change-application list. It holds the paging total, the
 * overall and pending counts, and one page of ApplyChange rows. ChangedFragment compares the
 * adapter against total to decide whether more pages can be loaded, and forwards waitCount and
 * allCount to the count listener.
 */
package com.example.emprun.property.change;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class ApplyChangeList implements Serializable {

    @JSONField(name = "total")
    public int total;
    /*全部*/
    @JSONField(name = "allCount")
    public int allCount;
    /* 未处理的数量 */
    @JSONField(name = "waitCount")
    public int waitCount;
    @JSONField(name = "list")
    public List<ApplyChange> list;

    /**
     * One change application row: the applicant name, device and point, the current and target
     * states, change and operation types each as an id plus text, creation date and return cause.
     * Every field is a String, including the ids and the date.
     */
    public static class ApplyChange implements Serializable {
        @Expose
        @JSONField(name = "applyId")
        public String applyId;            // 生成的申请-编码
        @Expose
        @JSONField(name = "name")
        public String name;
        @Expose
        @JSONField(name = "dotName")
        public String dotName;

        @Expose
        @JSONField(name = "nowState")
        public String nowState;         // 设备所处的
        @Expose
        @JSONField(name = "nowStateId")
        public String nowStateId;

        @Expose
        @JSONField(name = "gotos")
        public String gotos;               // 设备去到的
        @Expose
        @JSONField(name = "changeTypeId")
        public String changeTypeId;                // 变更编号
        @Expose
        @JSONField(name = "changeType")
        public String changeType;               // 变更类型
        @Expose
        @JSONField(name = "opTypeId")
        public String opTypeId;                // 操作类型ID
        @Expose
        @JSONField(name = "opType")
        public String opType;                // 操作类型
        @Expose
        @JSONField(name = "deviceId")
        public String deviceId;

        @Expose
        @JSONField(name = "createDate")
        public String createDate;
        @Expose
        @JSONField(name = "dotStreet")
        public String dotStreet;

        @Expose
        @JSONField(name = "returnCause")
        public String returnCause;


    }
}
