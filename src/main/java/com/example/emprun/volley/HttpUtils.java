/*
 * Builds a Volley JsonObjectRequest from a JSON body and the listeners of a VolleyJsonInterface,
 * then adds it to the shared queue from MyApplication. The tag both labels the request and first
 * cancels anything still queued under it. A new call with the same tag therefore replaces an
 * unfinished older one.
 */
package com.example.emprun.volley;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.emprun.activity.MyApplication;

import org.json.JSONObject;

/**
 * Posts a JSON body through the app's Volley queue; the request carries the given tag.
 */
public class HttpUtils {
    private static final int TIMEOUT_MS = 15000;
    /** For bodies that carry photos. */
    private static final int LONG_TIMEOUT_MS = 60000;

    public static void doPostJson(String url, String tag, JSONObject body, VolleyJsonInterface vif) {
        doPostJson(url, tag, body, vif, false);
    }

    public static void doPostJson(String url, String tag, JSONObject body, VolleyJsonInterface vif, boolean longTimeout) {
        RequestQueue queue = MyApplication.getHttpQueues();
        // The cancel runs before the add, so the new request is not cancelled itself.
        queue.cancelAll(tag);
        // With a non-null body this constructor sends a POST; a null body makes it a GET.
        JsonObjectRequest request = new JsonObjectRequest(url, body, vif.loadingListener(), vif.errorListener());
        request.setTag(tag);
        // Zero retries means a timeout goes straight to the error listener and is never resent, so
        // the backoff multiplier has no effect.
        request.setRetryPolicy(new DefaultRetryPolicy(longTimeout ? LONG_TIMEOUT_MS : TIMEOUT_MS, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
}
