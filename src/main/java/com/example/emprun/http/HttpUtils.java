/*
 * Holds fixed URL strings: two API base URLs, two bases for web pages, and full endpoint URLs
 * built by joining a base with a path. Constants ending in '=' are prefixes to which a caller
 * appends a value, so that value should be URL-encoded before it is appended. Every field is a
 * static final String built only from literals, so each is a compile-time constant that Java
 * copies into the classes that read it. Changing one therefore requires recompiling those classes.
 */
package com.example.emprun.http;

public class HttpUtils {

    /**
     * Ends in a slash, which Retrofit requires of a base URL and which the constants below rely on
     * to join path segments; for example, BASE_URL + "dot/add" yields the base followed directly
     * by dot/add.
     */
    public static final String BASE_URL = "http://api.company.example/a/";
    /**
     * Base for the second Retrofit instance in ApiServers; it ends in a slash for the same reason.
     */
    public static final String EQUIPCHANGE = "http://change.partner.example/";
    public static final String BASE_URL_H5 = "http://h5.company.example/SmallCylinder/view/";
    public static final String BASE_URL_H5_SHOW = "http://h5.company.example/show/";

    /**
     * These full URLs end at deviceId=, so the device id is appended directly, as in openEntry +
     * id.
     */
    public static final String openSendBagBox = "http://api.company.example/a/device/openSendBagBox?deviceId=";
    public static final String openEntry = "http://api.company.example/a/device/openEntry?deviceId=";
    public static final String openExport = "http://api.company.example/a/device/openExport?deviceId=";
    public static final String DeviceLogs = "http://api.company.example/a/device/deviceLogs";
    /**
     * Page URLs are an H5 base plus a file name; they are plain strings, not Retrofit paths.
     */
    public static final String SHOW = BASE_URL_H5_SHOW + "show.html";
    public static final String CheckNavList = BASE_URL_H5 + "checkNavList.html";
    public static final String InstallList = BASE_URL_H5 + "installList.html";
    public static final String SIGNList = BASE_URL_H5 + "signList.html";

    /**
     * 手册
     */
    public static final String mainRain = "https://static.company.example/static-site/html/maintain_instruction.html";

    public static final String getDistinct = BASE_URL + "acquisition/partList";

    public static final String addDotInfos = BASE_URL + "dot/add";

    public static final String GetCollectList = BASE_URL + "acquisition/list";

    public static final String SaveInstall = BASE_URL + "cylinderInstall/saveInstall";

    public static final String SaveCheck = BASE_URL + "cylinderInstallCheck/saveCheck";

    public static final String SignSave = BASE_URL + "cylinderSign/signSave";

    /**
     * The three detail prefixes end at ?id=, so any further parameter must be appended after an &.
     */
    public static final String GetInstallDetail = BASE_URL + "cylinderInstall/getInstallDetail?id=";

    public static final String GetCheckDetail = BASE_URL + "cylinderInstallCheck/getCheckDetail?id=";

    public static final String GetSdyCylinderSign = BASE_URL + "cylinderSign/getSdyCylinderSign?id=";

    public static final String UpdateDeviceOperate = BASE_URL + "device/updateDeviceOperate";

    public static final String UploadPhotp = BASE_URL + "device/uploadBatch";

    public static final String DeviceDetails = BASE_URL + "device/deviceDetails?deviceId=";

    public static final String Add = BASE_URL + "acquisition/add";

    public static final String getDict = BASE_URL + "dot/getDict?types=";

    public static final String Edit = BASE_URL + "acquisition/edit";

    public static final String dotInfosList = BASE_URL + "dot/list";

    public static final String GetDistinct = BASE_URL + "acquisition/getDistinct?userId=";

    public static final String GetDotByAddress = BASE_URL + "acquisition/getDotByAddress";

    public static final String getEquipmentType = BASE_URL + "acquisition/getEquipmentType";

    public static final String dotDetails = BASE_URL + "dot/detail?userId=";

    public static final String GetProvince = BASE_URL + "protocol/getProvince?userId=";

    public static final String GetCity = BASE_URL + "/protocol/getCity?userId=";


    public static final String AddParts = BASE_URL + "acquisition/addParts";

    public static final String AddSite = BASE_URL + "acquisition/addSite";

    public static final String ViewPagerAction = BASE_URL + "device/updateDeviceId";

    public static final String GetSearchList = BASE_URL + "protocol/save";

    //验证设备
    public static final String ValiDateDevice = BASE_URL + "device/validateDevice?deviceId=";

    public static final String MyList = BASE_URL + "device/myList";

    public static final String ProtocolList = BASE_URL + "protocol/list";

    public static final String DevideSetting = BASE_URL + "device?deviceId=";

    public static final String DeviceList = BASE_URL + "cylinderInstallCheck/deviceList";

    public static final String validateInstall = BASE_URL + "cylinderInstall/validateInstall?deviceId=";

    public static final String Login = BASE_URL + "device/mobileLogin";

    public static final String ShowImgOne = BASE_URL_H5_SHOW + "showImgOne.html";

    public static final String ShowImgTwo = BASE_URL_H5_SHOW + "showImgTwo.html";

    public static final String ShowImgThree = BASE_URL_H5_SHOW + "showImgThree.html";

}
