/*
 * Part of the stand-in for the AMap SDK (com.amap.api), whose location needs a device and AMap's
 * servers, which cannot be had here. Not an SDK class: it is the one place the stand-in takes its
 * position from, system properties with defaults: stub.lat (31.2304), stub.lng (121.4737),
 * stub.address ("上海市黄浦区人民大道200号"), stub.citycode ("021"), stub.adcode ("310101").
 * Province, city, district, street and number are cut out of the address text.
 */
package com.amap.api;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubPlace {

    private static final Pattern PARTS = Pattern.compile(
            "^(.+?(?:省|自治区|特别行政区))?(.+?(?:市|自治州|地区|盟))?(.+?(?:区|县|市|旗))?(.*?)(\\d+号)?$");

    private StubPlace() {
    }

    public static double latitude() {
        return Double.parseDouble(System.getProperty("stub.lat", "31.2304"));
    }

    public static double longitude() {
        return Double.parseDouble(System.getProperty("stub.lng", "121.4737"));
    }

    public static String address() {
        return System.getProperty("stub.address", "上海市黄浦区人民大道200号");
    }

    public static String cityCode() {
        return System.getProperty("stub.citycode", "021");
    }

    public static String adCode() {
        return System.getProperty("stub.adcode", "310101");
    }

    /** A municipality (上海市) has no province part; it is then its own province. */
    public static String province() {
        String p = part(1);
        return p.isEmpty() ? part(2) : p;
    }

    public static String city() {
        return part(2);
    }

    public static String district() {
        return part(3);
    }

    public static String street() {
        return part(4);
    }

    public static String streetNum() {
        return part(5);
    }

    private static String part(int group) {
        Matcher m = PARTS.matcher(address());
        if (!m.matches() || m.group(group) == null) {
            return "";
        }
        return m.group(group);
    }
}
