/*
 * Generic success/error pair; each presenter here sends its onSuccess to one fixed view method.
 */
package com.bradedex.housekeeper.development.net.listener;

public interface OnRequestListener<T> {
    void onSuccess(T t);

    void onError(String code, String message);
}
