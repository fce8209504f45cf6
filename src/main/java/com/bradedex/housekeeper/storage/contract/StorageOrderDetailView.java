/*
 * Detail callbacks receive the nested OrderDetailBean.ResultDataBean, not its wrapper; onError
 * carries no message.
 */
package com.bradedex.housekeeper.storage.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.storage.bean.OrderDetailBean;

public interface StorageOrderDetailView extends BaseView {

    void getOrderDetailNext(OrderDetailBean.ResultDataBean serviceOrderVoBean);

    void onError();

}
