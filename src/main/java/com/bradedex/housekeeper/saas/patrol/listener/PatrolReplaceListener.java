/*
 * Answer of replacing a patrol point's tag by a new one.
 */
package com.bradedex.housekeeper.saas.patrol.listener;

public interface PatrolReplaceListener {
    void onReplaceSuccess();

    void onError(String title, String message);
}
