/*
 * Serializable row model read by UpOutLineAdapter: an OutLineDataBean with the record's place,
 * time and result, the image paths, and three int flags the adapter checks on every bind.
 * resultArr and imgUrl are only stored and returned here.
 */
package com.bradedex.housekeeper.decoration.bean;

import java.io.Serializable;
import java.util.List;

public class UpDataBean implements Serializable{

    /**
     * UpOutLineAdapter displays only the first path; a null or empty list shows no image.
     */
    private List<String> imgs;
    private String resultArr;//合格或者违章
    private String imgUrl;//照片链接
    private OutLineDataBean outLineDataBean;
    /**
     * UpOutLineAdapter treats any nonzero value as chosen, not only 1.
     */
    private int chooseTag; //0 非选中 1 选中
    /**
     * UpOutLineAdapter shows the checkbox only for exactly 1.
     */
    private int showChooseTag; //是否显示复选框tag 0不显示，1显示
    /**
     * UpOutLineAdapter shows its image-error label only for exactly 1.
     */
    private int imgWrongTag; //0代表没问题，1代表图片出错

    public OutLineDataBean getOutLineDataBean() {
        return outLineDataBean;
    }

    public void setOutLineDataBean(OutLineDataBean outLineDataBean) {
        this.outLineDataBean = outLineDataBean;
    }

    public int getChooseTag() {
        return chooseTag;
    }

    public void setChooseTag(int chooseTag) {
        this.chooseTag = chooseTag;
    }

    public int getShowChooseTag() {
        return showChooseTag;
    }

    public void setShowChooseTag(int showChooseTag) {
        this.showChooseTag = showChooseTag;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setResultArr(String resultArr) {
        this.resultArr = resultArr;
    }

    public String getResultArr() {
        return resultArr;
    }

    public void setImgWrongTag(int imgWrongTag) {
        this.imgWrongTag = imgWrongTag;
    }

    public int getImgWrongTag() {
        return imgWrongTag;
    }
}
