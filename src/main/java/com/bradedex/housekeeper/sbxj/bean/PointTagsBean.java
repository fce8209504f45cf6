/*
 * A tag of a managed point (as stored in PointManageBean.label / pointTags).
 */
package com.bradedex.housekeeper.sbxj.bean;

import java.io.Serializable;

public class PointTagsBean implements Serializable {

    private String tagId;
    private String tagName;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
