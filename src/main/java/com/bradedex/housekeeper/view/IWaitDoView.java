package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.bean.OpenIdBean;
import com.bradedex.housekeeper.fitment.bean.FitmentListBeans;
import com.bradedex.housekeeper.saas.patrol.bean.TokenBean;

import java.util.List;

/**
 * The to-do dashboard (WaitDoActivity) as WaitDoPresenter reports to it: the counts per area and
 * what the dashboard needs before it opens a module.
 */
public interface IWaitDoView {
    void getAuthority(List<String> authorities);

    void getManoeuvreDataonNext(String results);

    void getMapPointNext(OpenIdBean openIdBean);

    void onSuccess(TokenBean tokenBean);

    void onFailed(String code, String msg);

    void getPatrolNum(int count, String roleTemp);

    void getFitmentNum(FitmentListBeans result);

    void getPeopleMsgCount(int count);
}
