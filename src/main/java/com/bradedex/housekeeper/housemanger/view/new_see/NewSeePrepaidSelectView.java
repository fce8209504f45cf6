/*
 * Callbacks of the NewSee prepay screen (receivables, lottery-activity switch, whether the project is on NewSee).
 */
package com.bradedex.housekeeper.housemanger.view.new_see;

import com.bradedex.housekeeper.housemanger.bean.NewSeePrepaidBean;

import java.util.List;

import www.jinke.com.library.base.IBaseView;

public interface NewSeePrepaidSelectView extends IBaseView {
    void getActivitiesStatus(boolean isActive);

    void getDiscount(List<NewSeePrepaidBean> discountList);

    void onCheckProjectIsNewsee(boolean isNewsee);

    void onError(int code, String message);
}
