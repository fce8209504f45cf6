/*
 * Unlike the other views, it does not extend BaseView. Refresh and load-more results arrive
 * through separate callbacks with the same element type.
 */
package com.bradedex.housekeeper.storage.contract;

import com.bradedex.housekeeper.storage.bean.OrderBean;

import java.util.List;

public interface StorageOrderView  {
    void onRefreshNext(List<OrderBean.PageBeanBean.ListBean> listBeans);

    void onLoadMoreNext(List<OrderBean.PageBeanBean.ListBean> listBeans);
    void onError();

}
