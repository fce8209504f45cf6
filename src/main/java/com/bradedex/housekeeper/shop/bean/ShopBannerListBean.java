/*
 * Holds the list of ShopBannerBean entries that the bannerList endpoint returns inside HttpResult,
 * with a plain getter and setter. It is Serializable for Java serialization.
 */
package com.bradedex.housekeeper.shop.bean;

import java.io.Serializable;
import java.util.List;

public class ShopBannerListBean implements Serializable {

    private List<ShopBannerBean> list;

    public void setList(List<ShopBannerBean> list) {
        this.list = list;
    }

    public List<ShopBannerBean> getList() {
        return list;
    }
}
