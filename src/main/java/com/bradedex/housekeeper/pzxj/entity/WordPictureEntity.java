/*
 * Keeps two lists of picture strings, abnormityPictureList and normalPictureList, behind plain
 * accessors. Either list may be null until set, so check before iterating.
 */
package com.bradedex.housekeeper.pzxj.entity;

import java.util.List;

public class WordPictureEntity {
    private List<String> abnormityPictureList;
    private List<String> normalPictureList;

    public List<String> getAbnormityPictureList() {
        return abnormityPictureList;
    }

    public void setAbnormityPictureList(List<String> abnormityPictureList) {
        this.abnormityPictureList = abnormityPictureList;
    }

    public List<String> getNormalPictureList() {
        return normalPictureList;
    }

    public void setNormalPictureList(List<String> normalPictureList) {
        this.normalPictureList = normalPictureList;
    }
}
