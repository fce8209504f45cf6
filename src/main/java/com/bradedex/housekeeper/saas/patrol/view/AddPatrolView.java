/*
 * Callbacks for an add-patrol screen: success, error text, and loading.
 */
package com.bradedex.housekeeper.saas.patrol.view;

public interface AddPatrolView {
    void addPatrolSuccess();
    void onError(String e);
    void showLoading();
}
