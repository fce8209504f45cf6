/*
 * Callbacks through which a view receives the outcome of a password update and of a logout
 * request, each either an error code and message or a success.
 */
package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.bean.AppHandleInfo;

public interface PwdActivityView extends BaseView {
    void getUpdatePwdError(String code ,String message);
    void getUpdatePwdNext();
    void getLoinOutonError(String code ,String message);
    void getLoinOutonNext(AppHandleInfo info);
}
