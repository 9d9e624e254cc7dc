package com.example.emprun.http;

import android.text.TextUtils;

import cn.eltetia.lib.server2.AuthErrorEvent;
import cn.eltetia.lib.server2.EltetiaDataError;
import cn.eltetia.lib.server2.response.GenericResponse;
import cn.eltetia.lib.server2.subscribers.GenericResponseSubscriber;

import de.greenrobot.event.EventBus;

import rx.functions.Func1;

/**
 * Maps a reply to its data when it succeeded. Otherwise posts an AuthErrorEvent for the login-state
 * codes and throws, so the subscriber's onError gets the code and message.
 */
public class DataByAuthExtractor<T> implements Func1<GenericResponse<T>, T> {

    @Override
    public T call(GenericResponse<T> response) {
        if (response.isRequestSucceed()) {
            return response.getData();
        }
        if (new GenericResponseSubscriber<T>(null).isAuthError(response.getCode())) {
            EventBus.getDefault().post(new AuthErrorEvent(response.getCode()));
        }
        throw new EltetiaDataError(response.getCode(),
                TextUtils.isEmpty(response.getDisplay()) ? response.getMessage() : response.getDisplay());
    }
}
