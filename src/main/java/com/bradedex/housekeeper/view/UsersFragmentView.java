/*
 * Callbacks for a user push request, a logout request and a session lookup; it extends the
 * library's IBaseView rather than this app's BaseView.
 */
package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.bean.AppHandleInfo;
import com.bradedex.housekeeper.housemanger.bean.SessionBean1;

import www.jinke.com.library.base.IBaseView;

public interface UsersFragmentView extends IBaseView {
    void userPushNext(String result);
    void userPushError(String code ,String message);
    void getLoinOutOnNext(AppHandleInfo info);
    void getLoinOutOnError(String code ,String message);
    void onTokenAndUser(SessionBean1 entity);
}
