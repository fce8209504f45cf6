/*
 * Single callback that hands the house entries of a HousesListBean to an implementing view.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.HousesListBean;

import java.util.List;

import www.jinke.com.library.base.IBaseView;

public interface HouseListView extends IBaseView {
    void onHouseList(List<HousesListBean.HouseListBean> houseListBeans);
}
