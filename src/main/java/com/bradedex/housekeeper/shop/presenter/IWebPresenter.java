/*
 * Presenter for IWebView that adds nothing to what BasePresenter already provides.
 */
package com.bradedex.housekeeper.shop.presenter;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.shop.view.IWebView;

public class IWebPresenter extends BasePresenter<IWebView> {
}
