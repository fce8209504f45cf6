/*
 * One product of a shop category or search: picture, title, prices, monthly sales, coupon and the
 * links that open it (coupon share link, click link, item link).
 */
package com.bradedex.housekeeper.shop.bean;

import java.io.Serializable;

public class FavoritesItemBean implements Serializable {
    private String pictUrl;
    private String title;
    private String zkFinalPrice;
    private String reservePrice;
    private String volume;
    private String couponAmount;
    private String couponShareUrl;
    private String clickUrl;
    private String url;

    public String getPictUrl() {
        return pictUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getZkFinalPrice() {
        return zkFinalPrice;
    }

    public String getReservePrice() {
        return reservePrice;
    }

    public String getVolume() {
        return volume;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getCouponShareUrl() {
        return couponShareUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getUrl() {
        return url;
    }
}
