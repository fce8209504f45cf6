/*
 * Single callback that hands over the unwrapped ServiceCateBean result list, not the whole
 * ServiceCateBean.
 */
package com.bradedex.housekeeper.storage.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.storage.bean.ServiceCateBean;

import java.util.List;

public interface OrderView extends BaseView {
    void getServiceCateNext(List<ServiceCateBean.ResultDataBean> resultData);
}
