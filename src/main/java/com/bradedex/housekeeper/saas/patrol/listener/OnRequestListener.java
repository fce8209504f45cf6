/*
 * Answer of a patrol request whose payload the screen casts itself (a page, a list or one item).
 */
package com.bradedex.housekeeper.saas.patrol.listener;

public interface OnRequestListener {
    void onSuccess(Object object);

    void onError(String title, String message);
}
