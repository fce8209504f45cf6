package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.bean.FillInBean;
import com.bradedex.housekeeper.bean.WaitAgencyBean;
import com.bradedex.housekeeper.saas.patrol.bean.AlreadyDoneBean;
import com.bradedex.housekeeper.saas.patrol.bean.AlreadyFillInBean;
import com.bradedex.housekeeper.saas.patrol.bean.JurisdictionBean;

/**
 * The patrol backlog (PatrolBacklogActivity) as PatrolBacklogPresenter reports to it: one page of
 * each of the four lists, the rights on a chosen task, or a failure.
 */
public interface IPatrolBacklogView extends BaseView {
    void getAgencyList(WaitAgencyBean waitAgencyBean);

    void getFillInList(FillInBean fillInBean);

    void getAlreadyDoneAuList(AlreadyDoneBean alreadyAuBean);

    void getAlreadyDoneFillList(AlreadyFillInBean alreadyFillInBean);

    void onFailed(String code, String message);

    void verificationJurisdiction(JurisdictionBean jurisdictionBeans, Object item);
}
