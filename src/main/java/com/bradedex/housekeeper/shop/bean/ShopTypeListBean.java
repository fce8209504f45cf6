/*
 * Holds the ShopTypeBean list that the typeList endpoint returns inside HttpResult; unlike
 * ShopBannerListBean, it is not Serializable.
 */
package com.bradedex.housekeeper.shop.bean;

import java.util.List;

public class ShopTypeListBean {


    private List<ShopTypeBean> list;

    public void setList(List<ShopTypeBean> list) {
        this.list = list;
    }

    public List<ShopTypeBean> getList() {
        return list;
    }
}
