/*
 * Single callback delivering the owner entries of an OwnerInfoDetailBean to an implementer.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.OwnerInfoDetailBean;

import java.util.List;

import www.jinke.com.library.base.IBaseView;

public interface OwnerInfoDetailView extends IBaseView {
    void onOwnerInfoDetailList(List<OwnerInfoDetailBean.OwnerListBean> ownerListBeans);
}
