/*
 * Generic callback with three outcome hooks: a typed success result, a networking library error,
 * or any other exception.
 */
package com.brinorel.desis.teacher.interfaces;

import com.androidnetworking.error.ANError;

public interface ApiStatusCallBack<T> {

    public void onSuccess(T holder);

    public void onError(ANError error);

    public void onUnknownError(Exception e);
}
