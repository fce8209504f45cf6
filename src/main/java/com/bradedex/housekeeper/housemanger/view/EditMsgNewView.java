/*
 * Callbacks delivering a numeric limit, an edit success flag, a completion signal and a list of
 * MessageWhiteNewBean items.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.MessageWhiteNewBean;

import java.util.List;

import www.jinke.com.library.base.IBaseView;

public interface EditMsgNewView extends IBaseView {
    void onLimit(int limit);

    void onEditMsg(boolean success);

    void onCompleted();

    void onGetWhiteList(List<MessageWhiteNewBean> messageWhiteBeans);
}
