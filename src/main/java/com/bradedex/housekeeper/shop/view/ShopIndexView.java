/*
 * Callbacks the shop index screen implements on top of BaseView: lists for banners, categories and
 * favourites, a share request, a message and a web permission URL.
 */
package com.bradedex.housekeeper.shop.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.shop.bean.FavoritesItemBean;
import com.bradedex.housekeeper.shop.bean.ShopBannerBean;
import com.bradedex.housekeeper.shop.bean.ShopTypeBean;

import java.util.List;

public interface ShopIndexView extends BaseView {
    void onGetBannerSuccess(List<ShopBannerBean> result);

    void onGetTypeSuccess(List<ShopTypeBean> result);

    void onGetFavoritesItemSuccess(List<FavoritesItemBean> result);

    /**
     * The order here is title, price, picUrl, url, unlike the ShareDialog constructor.
     */
    void share(String title, String price, String picUrl, String url);

    void showMsg(String msg);

    void onWebGivePermission(String url);
}
