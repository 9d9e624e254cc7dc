/*
 * Stand-in for com.amap.api.services.core.AMapException (AMap search SDK), which cannot work here
 * (it needs AMap's servers). Written from the app's calls: the result code of a successful search.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
}
