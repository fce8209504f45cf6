/*
 * Wraps one list of IsStartBean.ListDataBean entries behind a getter and setter. The field has
 * package access, so other classes in this package can also read or replace it directly.
 */
package com.bradedex.housekeeper.bean;

import com.bradedex.housekeeper.saas.patrol.bean.IsStartBean;

import java.util.List;

public class NewSignInListBean {
    List<IsStartBean.ListDataBean> lisData;

    public List<IsStartBean.ListDataBean> getLisData() {
        return lisData;
    }

    public void setLisData(List<IsStartBean.ListDataBean> lisData) {
        this.lisData = lisData;
    }

}
