/*
 * Two callbacks that both take HouseArrearsListBean entries of a LackHousingBean, one as a detail
 * list and one for binding arrears.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.LackHousingBean;

import java.util.List;

import www.jinke.com.library.base.IBaseView;

public interface LackDetailView extends IBaseView {
    void onLackDetailList(List<LackHousingBean.HouseArrearsListBean> list);

    void bindArrears(List<LackHousingBean.HouseArrearsListBean> list);
}
