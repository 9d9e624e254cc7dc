/*
 * Stand-in for com.amap.api.services.poisearch.PoiSearch (AMap search SDK), which cannot work
 * here (it needs AMap's servers with a key). Written from the app's calls: Query(keyword, type,
 * city) with setCityLimit/setPageSize/setPageNum, SearchBound(centre, radius, distanceSort),
 * setBound, setOnPoiSearchListener and searchPOIAsyn. The answer, on the main looper with code
 * AMapException.CODE_AMAP_SUCCESS, is built from com.amap.api.StubPlace: on page 0 one item
 * titled with the keyword (the address when the keyword is empty), its snippet the address, at
 * the bound's centre (else the StubPlace position); later pages are empty.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.StubPlace;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword;
        int pageNum;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
        }

        public void setCityLimit(boolean cityLimit) {
        }

        public void setPageSize(int pageSize) {
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final ArrayList<PoiItem> pois = new ArrayList<>();
        if (query.pageNum == 0) {
            String address = StubPlace.address();
            String title = query.keyword == null || query.keyword.isEmpty() ? address : query.keyword;
            LatLonPoint point = bound != null && bound.center != null ? bound.center
                    : new LatLonPoint(StubPlace.latitude(), StubPlace.longitude());
            pois.add(new PoiItem("stub-0", point, title, address));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(pois), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
