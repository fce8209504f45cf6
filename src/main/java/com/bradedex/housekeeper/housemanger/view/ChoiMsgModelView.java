/*
 * Callbacks delivering a ChoiMsgModelModel and a completion signal to an implementer.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.ChoiMsgModelModel;

import www.jinke.com.library.base.IBaseView;

public interface ChoiMsgModelView extends IBaseView {
    void onChoiMsgModelBean(ChoiMsgModelModel msgModelModel);

    void onCompleted();
}
