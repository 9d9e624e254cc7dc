/*
 * Stand-in for xUtils 2's HttpRequest (com.lidroid.xutils), which no registry serves: only the
 * method the app sends with.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        GET
    }
}
