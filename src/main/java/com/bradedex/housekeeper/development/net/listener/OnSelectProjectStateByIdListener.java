/*
 * Delivers a selectProjectStateById result; the home and principal presenters implement it.
 */
package com.bradedex.housekeeper.development.net.listener;

public interface OnSelectProjectStateByIdListener<T> {
    void onError(String code, String message);

    void selectProjectStateByIdSuccess(T t);
}
