/*
 * Holds two text values for a check item, checkContent and scaleMarksDesc, behind plain accessors
 * with no validation. Both stay null until set.
 */
package com.bradedex.housekeeper.pzxj.entity;

public class CheckMarkEntity {
    private String checkContent;
    private String scaleMarksDesc;

    public String getCheckContent() {
        return checkContent;
    }

    public void setCheckContent(String checkContent) {
        this.checkContent = checkContent;
    }

    public String getScaleMarksDesc() {
        return scaleMarksDesc;
    }

    public void setScaleMarksDesc(String scaleMarksDesc) {
        this.scaleMarksDesc = scaleMarksDesc;
    }

}
