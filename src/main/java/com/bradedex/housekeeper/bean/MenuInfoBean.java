/*
 * One tile of a menu grid built from resources: its picture and its title.
 */
package com.bradedex.housekeeper.bean;

public class MenuInfoBean {
    private int imgResId;
    private String title;

    public MenuInfoBean(int imgResId, String title) {
        this.imgResId = imgResId;
        this.title = title;
    }

    public int getImgResId() {
        return imgResId;
    }

    public String getTitle() {
        return title;
    }
}
