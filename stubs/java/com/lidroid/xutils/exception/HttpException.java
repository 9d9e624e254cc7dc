/*
 * Stand-in for xUtils 2's HttpException (com.lidroid.xutils), which no registry serves: a failed
 * request (no connection, or an HTTP status outside 2xx).
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
