/*
 * Holds one change request as serializable data: the application in apply, the reasons and costs
 * in reason, and the main and minor cabinets concerned. The nested classes are Serializable too.
 * The whole object can go through Java serialization as long as the values placed in its Object
 * and List fields are serializable.
 */
package com.example.emprun.property.change.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 换电柜：换电柜信息
 */
public class EquipChangeReasonEntity implements Serializable {
    //申请信息
    public Apply apply;
    public static class Apply implements Serializable {
        /**
         * Declared as Object, so whatever the parser puts here must itself be serializable for the
         * enclosing object to serialize.
         */
        public Object id;
        public String areaId;    //目标网点，所属区域
        public String cityId;    //目标网点，所属城市
        public String provinceId;    //目标网点，所属省份
        public String deviceId;    //需求设备编号
        /**
         * opType, auditState, changeType and roleState are ints, so they read 0 when not set.
         */
        public int opType;
        public String simType;    //单卡双卡
        public String siteForm;    //站点形式
        public String equipmentFormat;    //需求设备型号
        public String dotId;    //目标网点
        public String dotName;    //目标网点名称
        public String putLocation;    //目标地点
        public String oldPutLocation;    //原地点
        public String siteType;
        public String auditReason;    //审核理由
        public int auditState;    //审核状态
        public String changeGoto;    //更换去向
        public int changeType; //业务模式
        public int roleState;
        public String createBy;    //申请人
        public String updateBy;    //更新人
        public String updateDate;    //更新时间
        public String createDate;    //申请时间
    }

    public String userId;
    public Reason reason;
    public static class Reason implements Serializable {
        /**
         * Every amount here is a string, not a number, so any arithmetic needs parsing first.
         */
        public String total;
        public String reason;
        public String reasonOther;
        public String costType;
        public String humanCost;
        public String floorCost;
        public String electricCost;
        public String transportCost;
        public String propertyCostType;
        public String propertyCostNum;
        public String protocolStartTime;
        public String protocolEndTime;
        public String protocolMoney;
        public String protocolMoneyOrigin;    //原值
        public String positionFine;
        /**
         * From positionFine on, each item is paired with a matching Url field.
         */
        public String positionFineUrl;
        public String propertyCertificate;
        public String propertyCertificateUrl;
        public String house;
        public String houseUrl;
        public String deviceHint;
        public String deviceHintUrl;
        public String deviceLocation;
        public String deviceLocationUrl;
        public String positionLow;
        public String positionLowUrl;
        public String emergencies;
        public String emergenciesUrl;
        public String naturalDisaster;//自然灾害
        public String naturalDisasterUrl;
    }

    public List<Cabinet> minorCabinets;//子柜
    public Cabinet mainCabinet;
    public static class Cabinet implements Serializable {
        public String acquisitionItemId; //采集项id
        public String assetNo;    //资产编号
        /**
         * isSelect starts false and is the only field of a cabinet that is not a string.
         */
        public boolean isSelect;//是否选中
    }

    public String id;//换电柜信息id

}
