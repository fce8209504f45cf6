/*
 * Holds the fields of a favorites or material search request as plain getters and setters: page
 * number, page size, favorites id, ad-zone id, query text q and user id. The field names match the
 * form keys that HttpMethodsShop sends. The class is Serializable, so it can be written with Java
 * serialization.
 */
package com.bradedex.housekeeper.shop.bean;

import java.io.Serializable;

public class GetFavoritesSearchItemBean implements Serializable{

    private int page_no;
    private int page_size;
    private String favorites_id;
    private String adzone_id;
    private String q;
    private String user_id;

    public int getPage_no() {
        return page_no;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public String getFavorites_id() {
        return favorites_id;
    }

    public void setFavorites_id(String favorites_id) {
        this.favorites_id = favorites_id;
    }

    public String getAdzone_id() {
        return adzone_id;
    }

    public void setAdzone_id(String adzone_id) {
        this.adzone_id = adzone_id;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public String getQ() {
        return q;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }
}
