/*
 * A request ends either in onSuccess with the typed data or in onFail with the module's Error.
 */
package com.kf.universal.base.http.callback;

import com.kf.universal.base.http.model.Error;

/**
 * The typed result of a pay request.
 */
public interface PayServiceCallback<T> {
    void onSuccess(T data);

    void onFail(Error error);
}
