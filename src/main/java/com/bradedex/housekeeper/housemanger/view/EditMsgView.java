/*
 * Same callback set as EditMsgNewView but with MessageWhiteBean items; implementers must match the
 * lower-case g in ongetWhiteList.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.MessageWhiteBean;

import java.util.List;

import www.jinke.com.library.base.IBaseView;

public interface EditMsgView extends IBaseView {
    void onLimit(int limit);

    void onEditMsg(boolean success);

    void onCompleted();

    void ongetWhiteList(List<MessageWhiteBean> messageWhiteBeans);
}
