/*
 * A page of products; a non-empty url instead asks the user to authorize the shop first.
 */
package com.bradedex.housekeeper.shop.bean;

import java.io.Serializable;
import java.util.List;

public class FavoritesItemListBean implements Serializable {
    private List<FavoritesItemBean> list;
    private String url;

    public List<FavoritesItemBean> getList() {
        return list;
    }

    public String getUrl() {
        return url;
    }
}
