/*
 * Describes one shop category from the commClassifyList response. It holds the category's name,
 * its favorites id, its own id, an isTake string and a sortNo ordering value, each with a plain
 * getter and setter. It is Serializable for Java serialization.
 */
package com.bradedex.housekeeper.shop.bean;

import java.io.Serializable;

public class ShopTypeBean implements Serializable{

    private String className;
    /**
     * This is held as an int here, whereas HttpMethodsShop.favoritesItem takes favorites_id as a
     * String.
     */
    private int favoritesId;
    private int id;
    private String isTake;
    private int sortNo;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getFavoritesId() {
        return favoritesId;
    }

    public void setFavoritesId(int favoritesId) {
        this.favoritesId = favoritesId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsTake() {
        return isTake;
    }

    public void setIsTake(String isTake) {
        this.isTake = isTake;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }
}
