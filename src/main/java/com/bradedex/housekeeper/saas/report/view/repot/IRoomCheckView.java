/*
 * Callback contract through which room-check results or a failure reach the view.
 */
package com.bradedex.housekeeper.saas.report.view.repot;

import com.bradedex.housekeeper.saas.report.bean.HouseMsgBean;

public interface IRoomCheckView {
    void onHouseMsgBean(HouseMsgBean houseMsgBean);
    void onError();
}
