/*
 * Two list callbacks, building entries from BuildingListBean and arrears entries from
 * ArrearsListBean. OwnerInfoView declares the identical pair, so one class can implement both.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.ArrearsListBean;
import com.bradedex.housekeeper.housemanger.bean.BuildingListBean;

import java.util.List;

import www.jinke.com.library.base.IBaseView;

public interface FaceDoorOwnerInfoView extends IBaseView {
    void onOwnerInfoList(List<BuildingListBean.BuildListBean> buildListBeans);

    void onArrearsListBeanList(List<ArrearsListBean.BuildListBean> arrearsListBeansList);
}
