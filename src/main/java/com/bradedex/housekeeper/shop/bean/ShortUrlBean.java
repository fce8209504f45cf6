/*
 * The shortened link of a shared product.
 */
package com.bradedex.housekeeper.shop.bean;

public class ShortUrlBean {
    private String shortUrl;

    public String getShortUrl() {
        return shortUrl;
    }
}
