/*
 * Stand-in for xUtils 2's ResponseInfo (com.lidroid.xutils), which no registry serves: the answer
 * handed to RequestCallBack.onSuccess.
 */
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
