/*
 * Holds one room added to a regulation record: the room's id and number, a text content, an image
 * URL and a list of ImgBean images. Being Serializable, the whole object can go through Java
 * serialization, such as a Bundle extra, provided the ImgBean elements in its list are
 * serializable as well.
 */
package com.bradedex.housekeeper.decoration.bean;

import java.io.Serializable;
import java.util.List;

public class AddRegulationHouseBean implements Serializable{
    /**
     * 添加房间
     */

    private String houseId;
    private String content;
    private String imgUrl;
    private String houseNo;
    private List<ImgBean> imgBeans;

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public List<ImgBean> getImgBeans() {
        return imgBeans;
    }

    public void setImgBeans(List<ImgBean> imgBeans) {
        this.imgBeans = imgBeans;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseId() {
        return houseId;
    }
}
