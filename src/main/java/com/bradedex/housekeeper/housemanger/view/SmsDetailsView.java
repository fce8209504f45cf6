/*
 * Callbacks delivering an SmsModel detail, a boolean set result, a numeric limit, a completion
 * signal and MessageWhiteBean items through ongetWhiteList.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.MessageWhiteBean;
import com.bradedex.housekeeper.housemanger.bean.SmsModel;

import java.util.List;

import www.jinke.com.library.base.IBaseView;

public interface SmsDetailsView extends IBaseView {
    void onSmsDetailsBean(SmsModel smsModel);

    void onSmsSet(boolean result);

    void onLimit(int limit);

    void onCompleted();

    void ongetWhiteList(List<MessageWhiteBean> messageWhiteBeans);
}
