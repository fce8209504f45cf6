package com.bradedex.housekeeper.shop.http;

import com.bradedex.housekeeper.shop.bean.FavoritesItemListBean;
import com.bradedex.housekeeper.shop.bean.HttpResult;
import com.bradedex.housekeeper.shop.bean.ShopBannerListBean;
import com.bradedex.housekeeper.shop.bean.ShopTypeListBean;
import com.bradedex.housekeeper.shop.bean.ShortUrlBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AppService {

    /**
     * 搜索物料
     *
     * @param params 请求参数
     * @param sign   签名
     */
    @FormUrlEncoded
    @POST("materialSearch")
    Observable<HttpResult<FavoritesItemListBean>> materialSearch(@FieldMap Map<String, String> params, @Header("body_val") String sign);


    /**
     * 获取物料收藏列表
     *
     * @param params 请求参数
     * @param sign   签名
     */
    @FormUrlEncoded
    @POST("favoritesItem")
    Observable<HttpResult<FavoritesItemListBean>> favoritesItem(@FieldMap Map<String, String> params, @Header("body_val") String sign);


    /**
     * 生成短连接
     *
     * @param params 请求参数
     * @param sign   签名
     */
    @FormUrlEncoded
    @POST("getSpread")
    Observable<HttpResult<ShortUrlBean>> getShortUrl(@FieldMap Map<String, String> params, @Header("body_val") String sign);

    /**
     * 商城广告栏
     *
     * @param params 请求参数
     * @param sign   签名
     */
    @FormUrlEncoded
    @POST("bannerList")
    Observable<HttpResult<ShopBannerListBean>> bannerList(@FieldMap Map<String, String> params, @Header("body_val") String sign);

    /**
     * 商城分类展示
     *
     * @param params 请求参数
     * @param sign   签名
     */
    @FormUrlEncoded
    @POST("commClassifyList")
    Observable<HttpResult<ShopTypeListBean>> typeList(@FieldMap Map<String, String> params, @Header("body_val") String sign);
}
