/*
 * Single callback that delivers the house entries of a CustomerRelationshipBean to an implementing
 * view.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.CustomerRelationshipBean;

import java.util.List;

import www.jinke.com.library.base.IBaseView;

public interface CustomerRelationshipView extends IBaseView {
    void onCustomerRelationshipListBean(List<CustomerRelationshipBean.HouseListBean> list);
}
