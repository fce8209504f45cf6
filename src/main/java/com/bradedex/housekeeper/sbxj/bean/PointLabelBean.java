/*
 * A label that can be put on a point (id and name); also built from a point's tag.
 */
package com.bradedex.housekeeper.sbxj.bean;

import com.bradedex.housekeeper.sbxj.bean.PointTagsBean;
import java.io.Serializable;

public class PointLabelBean implements Serializable {
    private int tagId;
    private String tagName;

    public PointLabelBean() {
    }

    public PointLabelBean(PointTagsBean tagsBean) {
        this.tagId = Integer.parseInt(tagsBean.getTagId());
        this.tagName = tagsBean.getTagName();
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
