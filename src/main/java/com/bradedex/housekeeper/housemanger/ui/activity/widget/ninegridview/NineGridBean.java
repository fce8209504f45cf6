/*
 * One picture of a NineGridView: the original (full-size) address or path and a thumbnail one.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview;

import java.io.Serializable;

public class NineGridBean implements Serializable {
    private String originUrl;
    private String thumbUrl;

    public NineGridBean(String originUrl) {
        this(originUrl, originUrl);
    }

    public NineGridBean(String originUrl, String thumbUrl) {
        this.originUrl = originUrl;
        this.thumbUrl = thumbUrl;
    }

    public String getOriginUrl() { return originUrl; }
    public void setOriginUrl(String originUrl) { this.originUrl = originUrl; }
    public String getThumbUrl() { return thumbUrl; }
    public void setThumbUrl(String thumbUrl) { this.thumbUrl = thumbUrl; }
}
