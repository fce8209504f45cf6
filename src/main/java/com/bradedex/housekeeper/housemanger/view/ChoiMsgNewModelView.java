/*
 * Callbacks delivering a ChoiMsgModelNew, plus separate completion and error signals that carry no
 * payload.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.ChoiMsgModelNew;

import www.jinke.com.library.base.IBaseView;

public interface ChoiMsgNewModelView extends IBaseView {
    void onChoiMsgModelBean(ChoiMsgModelNew msgModelModel);

    void onCompleted();

    void onError();
}
