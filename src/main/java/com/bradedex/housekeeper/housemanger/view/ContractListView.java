/*
 * Two callbacks for an implementing view: one takes the contract entries of a ContractBean, the
 * other the pre-store entries of a PreStorBean.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.ContractBean;
import com.bradedex.housekeeper.housemanger.bean.PreStorBean;

import java.util.List;

import www.jinke.com.library.base.IBaseView;

public interface ContractListView extends IBaseView {
    void onContractListBean(List<ContractBean.ContractListBean> list);

    void onPreStoreListBean(List<PreStorBean.PreStoreListBean> list);
}
