/*
 * Contract every screen implements so presenters can toggle a loading indicator and show toasts by
 * resource id or text.
 */
package com.bradedex.housekeeper.base;

public interface BaseView {

    public void showLoading();

    public void hideLoading();

    public void onShowToast(int rid);

    public void onShowToast(String tip);
}
