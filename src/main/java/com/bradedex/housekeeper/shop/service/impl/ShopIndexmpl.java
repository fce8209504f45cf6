/*
 * Turns each shop request into an HttpMethodsShop call wrapped in a ProgressSubscriber built from
 * the stored context. Each method builds an anonymous SubscriberOnNextListener. Its onNext unpacks
 * the response bean (the list, plus the url for item lists) into the caller's ShopListListener,
 * and its onError forwards the message and code. The listener must not be null, since the
 * callbacks use it without checks. getShortUrl never reports failure: on error, it returns the
 * original link through getShortUrlNext.
 */
package com.bradedex.housekeeper.shop.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.shop.bean.FavoritesItemListBean;
import com.bradedex.housekeeper.shop.bean.ShopBannerListBean;
import com.bradedex.housekeeper.shop.bean.ShopTypeListBean;
import com.bradedex.housekeeper.shop.bean.ShortUrlBean;
import com.bradedex.housekeeper.shop.http.HttpMethodsShop;
import com.bradedex.housekeeper.shop.http.ProgressSubscriber;
import com.bradedex.housekeeper.shop.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.shop.service.ShopIndexBiz;
import com.bradedex.housekeeper.shop.service.listener.ShopListListener;

public class ShopIndexmpl implements ShopIndexBiz {

    /**
     * Given to every ProgressSubscriber; ShopIndexPresenter supplies its Activity here.
     */
    private Context mContext;


    public ShopIndexmpl(Context context) {
        mContext = context;
    }

    /**
     * 获取淘宝客商品信息
     *
     * @param page       页数
     * @param pageSize   每页的个数
     * @param favorID    物料Id
     * @param adzonID    mm_xx_xx_xx 结构中的第三段数字(说明:请确认该pid属于taobaoke所属账户),开发者自己申请，指定就给高佣金推荐的一个pid
     * @param listener   回调
     */
    @Override
    public void favoritesItem(int page, int pageSize, String favorID, String adzonID, final ShopListListener listener) {
        SubscriberOnNextListener<FavoritesItemListBean> mSubscriberOnNextListener = new SubscriberOnNextListener<FavoritesItemListBean>() {

            @Override
            public void onNext(FavoritesItemListBean favoritesItemListBean) {
                // Passes the bean's url along with the list; ShopIndexPresenter treats a non-empty
                // url as a request for authorisation instead of showing the list.
                listener.onSuccess(favoritesItemListBean.getList(),favoritesItemListBean.getUrl());

            }

            @Override
            public void onError(String errorMsg, String code) {
                // Arguments follow the interface's declared order: errorMsg, then code.
                listener.onErrorMsg(errorMsg, code);
            }
        };
        // page, pageSize, favorID and adzonID are passed through unchanged, after the subscriber.
        HttpMethodsShop.getInstance().favoritesItem(new ProgressSubscriber<>(mSubscriberOnNextListener,mContext),page,pageSize,favorID,adzonID);
    }

    @Override
    public void getBanner(final ShopListListener listener, String positionId) {
        SubscriberOnNextListener<ShopBannerListBean> mSubscriberOnNextListener = new SubscriberOnNextListener<ShopBannerListBean>() {

            @Override
            public void onNext(ShopBannerListBean bannerListBean) {
                // Only the bean's list is forwarded, and only on success.
                listener.onBannerSuccess(bannerListBean.getList());
            }

            @Override
            public void onError(String errorMsg, String code) {
                listener.onErrorMsg(errorMsg, code);
            }
        };
        // bannerList receives only the subscriber.
        HttpMethodsShop.getInstance().bannerList(new ProgressSubscriber<>(mSubscriberOnNextListener,mContext));
    }

    @Override
    public void getType(final ShopListListener listener) {
        SubscriberOnNextListener<ShopTypeListBean> mSubscriberOnNextListener = new SubscriberOnNextListener<ShopTypeListBean>() {

            @Override
            public void onNext(ShopTypeListBean typeListBean) {
                // Forwards the bean's list to onTypeSuccess.
                listener.onTypeSuccess(typeListBean.getList());
            }

            @Override
            public void onError(String errorMsg, String code) {
                listener.onErrorMsg(errorMsg, code);
            }
        };
        HttpMethodsShop.getInstance().TypeList(new ProgressSubscriber<ShopTypeListBean>(mSubscriberOnNextListener,mContext));
    }

    /**
     * 获取关键词淘宝客商品信息
     *
     * @param page       页数
     * @param pageSize   每页的个数
     * @param favorID    物料Id
     * @param adzonID    mm_xx_xx_xx 结构中的第三段数字(说明:请确认该pid属于taobaoke所属账户),开发者自己申请，指定就给高佣金推荐的一个pid
     * @param keyword    关键词
     * @param listener   回调
     */
    @Override
    public void materialSearch(int page, int pageSize, String favorID, String adzonID, String keyword, final ShopListListener listener) {
        SubscriberOnNextListener<FavoritesItemListBean> mSubscriberOnNextListener = new SubscriberOnNextListener<FavoritesItemListBean>() {
            @Override
            public void onNext(FavoritesItemListBean favoritesItemListBean) {
                // Shares the onSuccess callback with favoritesItem, so search results also go
                // through the presenter's url check.
                listener.onSuccess(favoritesItemListBean.getList(),favoritesItemListBean.getUrl());

            }

            @Override
            public void onError(String errorMsg, String code) {
                listener.onErrorMsg(errorMsg, code);
            }
        };
        // Same arguments as favoritesItem, with keyword appended last.
        HttpMethodsShop.getInstance().materialSearch(new ProgressSubscriber<>(mSubscriberOnNextListener,mContext),page,pageSize,favorID,adzonID,keyword);
    }

    /**
     * qrCodeUrl is the link to shorten; picUrl, title and price are carried unchanged to the
     * callback.
     */
    public void getShortUrl(final String picUrl, final String title, final String price, final String qrCodeUrl, final ShopListListener listener) {
        SubscriberOnNextListener<ShortUrlBean> mSubscriberOnNextListener = new SubscriberOnNextListener<ShortUrlBean>() {
            @Override
            public void onNext(ShortUrlBean shortUrlBean) {
                // On success, the shortened URL replaces qrCodeUrl.
                listener.getShortUrlNext(picUrl,title,price,shortUrlBean.getShortUrl());
            }

            @Override
            public void onError(String errorMsg, String code) {
                // On failure, the original qrCodeUrl is returned through the same success
                // callback, so sharing still goes ahead with the long link.
                listener.getShortUrlNext(picUrl,title,price,qrCodeUrl);
            }
        };
        HttpMethodsShop.getInstance().getShortUrl(new ProgressSubscriber<>(mSubscriberOnNextListener,mContext),qrCodeUrl);
    }

}
