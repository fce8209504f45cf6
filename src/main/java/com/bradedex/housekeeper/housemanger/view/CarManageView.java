/*
 * Single callback that hands the car entries of a CarListModel to an implementing view.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.CarListModel;

import java.util.List;

import www.jinke.com.library.base.IBaseView;

public interface CarManageView extends IBaseView{
    void onCarMangeListBean(List<CarListModel.CarListBean> result);
}
