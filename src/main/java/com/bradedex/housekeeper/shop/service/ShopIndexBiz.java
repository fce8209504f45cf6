/*
 * Defines the shop's network requests. Each call takes a ShopListListener and reports its result
 * through one of that listener's callbacks, or through onErrorMsg on failure.
 */
package com.bradedex.housekeeper.shop.service;

import com.bradedex.housekeeper.shop.service.listener.ShopListListener;

/**
 * Implemented by ShopIndexmpl. getShortUrl exists only on the implementation, so
 * ShopIndexPresenter holds ShopIndexmpl rather than this interface.
 */
public interface ShopIndexBiz {

    /**
     * 获取物料id的淘宝客商品信息
     *
     * @param page       页数
     * @param pageSize   每页的个数
     * @param favorID    物料Id
     * @param adzonID    mm_xx_xx_xx 结构中的第三段数字(说明:请确认该pid属于taobaoke所属账户),开发者自己申请，指定就给高佣金推荐的一个pid
     * @param listener   回调
     */
    void favoritesItem(int page, int pageSize, String favorID, String adzonID, ShopListListener listener);

    /**
     * 获取物料id的淘宝客商品信息
     *
     * @param page       页数
     * @param pageSize   每页的个数
     * @param favorID    物料Id
     * @param adzonID    mm_xx_xx_xx 结构中的第三段数字(说明:请确认该pid属于taobaoke所属账户),开发者自己申请，指定就给高佣金推荐的一个pid
     * @param keyword    关键词
     * @param listener   回调
     */
    void materialSearch(int page, int pageSize, String favorID, String adzonID, String keyword, ShopListListener listener);

    /**
     * 获取广告
     * @param listener
     * @param positionId
     */
    void getBanner(ShopListListener listener,String positionId);

    /**
     * 获取分类
     * @param listener
     */
    void getType(ShopListListener listener);
}
