/*
 * What the follow-up screen shows for ReportFollowPresenter: the loading state and a follow-up that went through.
 */
package com.bradedex.housekeeper.report.view;

import com.bradedex.housekeeper.base.BaseView;

public interface ReportFollowView extends BaseView {
    void onFollowSuccess();
}
