/*
 * Contract letting presenters show and hide a view's loading indicator.
 */
package com.bradedex.housekeeper.saas.patrol.base;

/**
 * Description：view的基类接口
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

}
