/*
 * Generic callback for an offline push, delivering either a typed result or a failure message.
 */
package com.bradedex.housekeeper.sbxj.contract;

public interface PushOfflineCallBack<T> {
    void onSuccess(T result);

    void onFailure(String msg);
}
