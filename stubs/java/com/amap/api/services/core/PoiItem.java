/*
 * Stand-in for com.amap.api.services.core.PoiItem (AMap search SDK), which cannot work here (it
 * needs AMap's servers). Written from the app's calls: new PoiItem(id, point, title, snippet) and
 * getLatLonPoint(); getTitle/getSnippet let a search result be read.
 */
package com.amap.api.services.core;

public class PoiItem {

    private final String id;
    private final LatLonPoint point;
    private final String title;
    private final String snippet;

    public PoiItem(String id, LatLonPoint point, String title, String snippet) {
        this.id = id;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
