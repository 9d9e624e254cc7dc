/*
 * Builds Retrofit instances for two base URLs taken from HttpUtils and caches each in a static
 * field, so each getter creates its instance on the first call and returns that same object
 * afterwards. Both instances use the same converter factory, the RxJava call adapter and the
 * client that BaseHost.getHttpClient returns.
 */
package com.example.emprun.http;

import cn.eltetia.lib.server2.BaseHost;
import cn.eltetia.lib.server2.converter.FastJsonConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class ApiServers {

    private static Retrofit newApiServer;
    private static Retrofit equipChangeApiServer;

    /**
     * Retrofit rejects a base URL whose path lacks a trailing slash.
     */
    private static Retrofit createApi(String host) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(host);
        builder.addConverterFactory(FastJsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        builder.client(BaseHost.getHttpClient());
        return builder.build();
    }

    public static Retrofit getNewApi() {
        if (newApiServer == null) {
            newApiServer = createApi(HttpUtils.BASE_URL);
        }
        return newApiServer;
    }

    public static Retrofit getEquipChangeApi() {
        if (equipChangeApiServer == null) {
            equipChangeApiServer = createApi(HttpUtils.EQUIPCHANGE);
        }
        return equipChangeApiServer;
    }
}
