/*
 * A point tag from /Apis/tags, shown in the tag picker with its selection state.
 */
package com.bradedex.housekeeper.patrol.bean;

import java.io.Serializable;

public class TagsBean implements Serializable {

    private String tagId;
    private String tagName;
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
