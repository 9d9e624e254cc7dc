package com.example.emprun.property.collect.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 资产采集信息
 */

public class AssetDetailModel {
    /**
     * Wrapper whose only key, sdyAssetAcquisitionVo, holds the whole acquisition.
     */
    @JSONField(name = "sdyAssetAcquisitionVo")
    public AssetModel sdyAssetAcquisitionVo;
}
