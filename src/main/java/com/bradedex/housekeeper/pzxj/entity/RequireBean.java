/*
 * Pairs a check's content text with its image requirement text, using plain accessors and no
 * checks. Both stay null until set.
 */
package com.bradedex.housekeeper.pzxj.entity;

public class RequireBean {

    private String checkContent;
    private String imgRequirement;

    public String getCheckContent() {
        return checkContent;
    }

    public void setCheckContent(String checkContent) {
        this.checkContent = checkContent;
    }

    public String getImgRequirement() {
        return imgRequirement;
    }

    public void setImgRequirement(String imgRequirement) {
        this.imgRequirement = imgRequirement;
    }
}
