/*
 * What the point-writing screen hears back: the point added, the point replaced, or the refusal.
 */
package com.bradedex.housekeeper.saas.patrol.listener;

public interface PatrolNFCWritePointListener {
    void onBackAddPoint();

    void onBackPatrolReplace();

    void onError(String code, String error);
}
