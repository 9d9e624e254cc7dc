/*
 * Adapts a subclass's onSuccess and onError to Volley's listener types. HttpUtils calls
 * loadingListener() and errorListener(). Each builds a new listener that forwards to this instance
 * and stores it in the static fields. Those fields are shared by every instance, so they hold only
 * the most recent listener set by any constructor or call.
 */
package com.example.emprun.volley;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * One JSON request's callbacks. The listeners that Volley calls are made per request by
 * loadingListener() and errorListener(); the static fields hold the latest pair.
 */
public abstract class VolleyJsonInterface {
    /**
     * Static, so each new instance or listener call overwrites what an earlier one stored here.
     */
    public static Response.Listener<JSONObject> mListener;
    public static Response.ErrorListener mErrorListtener;

    public Context mContext;

    public VolleyJsonInterface(Context context, Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener) {
        mContext = context;
        mListener = listener;
        mErrorListtener = errorListener;
    }

    public abstract void onSuccess(JSONObject result);

    public abstract void onError(VolleyError error);

    public Response.Listener<JSONObject> loadingListener() {
        // A fresh listener per call keeps each request tied to the instance that made it, whatever
        // the static field holds later.
        mListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                onSuccess(response);
            }
        };
        return mListener;
    }

    public Response.ErrorListener errorListener() {
        mErrorListtener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onError(error);
            }
        };
        return mErrorListtener;
    }
}
