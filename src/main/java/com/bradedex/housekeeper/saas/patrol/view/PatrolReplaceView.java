/*
 * Callbacks for replacing a patrol point: loading, error text, and success.
 */
package com.bradedex.housekeeper.saas.patrol.view;

public interface PatrolReplaceView {
    void showLoading();

    void onError(String s);

    void replacePointSuccess();
}
