/*
 * One uploaded picture as the attendance upload (attendance/uploadPic) answers it: its address.
 */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;

public class UploadImageRet implements Serializable {
    private String imgUrl;

    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
}
