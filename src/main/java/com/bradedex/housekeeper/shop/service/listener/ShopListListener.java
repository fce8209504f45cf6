/*
 * Defines the callbacks ShopIndexmpl uses to report request results; ShopIndexPresenter implements
 * them and forwards to the view.
 */
package com.bradedex.housekeeper.shop.service.listener;

import com.bradedex.housekeeper.shop.bean.FavoritesItemBean;
import com.bradedex.housekeeper.shop.bean.ShopBannerBean;
import com.bradedex.housekeeper.shop.bean.ShopTypeBean;

import java.util.List;

public interface ShopListListener {
    void onErrorMsg(String errorMsg,String code);//错误信息

    void onSuccess(List<FavoritesItemBean> list, String url);//拉去淘宝商品列表成功
    void onBannerSuccess(List<ShopBannerBean> list);//获取广告成功
    void onTypeSuccess(List<ShopTypeBean> list);//获取分类成功

    /**
     * Receives the link to share: the shortened one on success, or, from ShopIndexmpl, the
     * original on failure.
     */
    void getShortUrlNext(String picUrl, String title, String price, String shortUrl);

    void getShortUrlError(String picUrl, String title, String price, String shortUrl);
}
