/*
 * Two list callbacks, building entries from BuildingListBean and arrears entries from
 * ArrearsListBean, with the same signatures as FaceDoorOwnerInfoView.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.ArrearsListBean;
import com.bradedex.housekeeper.housemanger.bean.BuildingListBean;

import java.util.List;

import www.jinke.com.library.base.IBaseView;

public interface OwnerInfoView extends IBaseView {
    void onOwnerInfoList(List<BuildingListBean.BuildListBean> buildListBeans);

    void onArrearsListBeanList(List<ArrearsListBean.BuildListBean> arrearsListBeansList);
}
