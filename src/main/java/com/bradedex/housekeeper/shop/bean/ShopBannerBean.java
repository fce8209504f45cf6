/*
 * One banner of the shop home: its picture and the page it opens.
 */
package com.bradedex.housekeeper.shop.bean;

import java.io.Serializable;

public class ShopBannerBean implements Serializable {
    private String picUrl;
    private String url;

    public String getPicUrl() {
        return picUrl;
    }

    public String getUrl() {
        return url;
    }
}
