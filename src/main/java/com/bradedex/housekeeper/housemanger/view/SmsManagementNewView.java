/*
 * Callbacks delivering a list of SmsManagementNewModel items, a numeric limit and a completion
 * signal; SmsManagementView takes a single model instead.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.SmsManagementNewModel;

import java.util.List;

import www.jinke.com.library.base.IBaseView;

public interface SmsManagementNewView extends IBaseView {
    void onSmsManagementBean(List<SmsManagementNewModel> smsManagementModel);

    void onLimit(int limit);

    void onCompleted();
}
