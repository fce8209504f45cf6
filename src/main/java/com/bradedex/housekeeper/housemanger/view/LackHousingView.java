/*
 * Single callback handing the HouseArrearsListBean entries of a LackHousingBean to an implementer.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.LackHousingBean;

import java.util.List;

import www.jinke.com.library.base.IBaseView;

public interface LackHousingView extends IBaseView {
    void onOwnerInfoList(List<LackHousingBean.HouseArrearsListBean> list);
}
