/*
 * Pairs a url string with a boolean flag, both set by the only constructor.
 */
package com.bradedex.housekeeper.manager.bean;

public class TakePhotoBean {
    private String url;
    private boolean isfirst;

    /**
     * The only constructor, so both values must be given at creation; the setters can change them
     * later.
     */
    public TakePhotoBean(String url, boolean isfirst) {
        this.url=url;
        this.isfirst=isfirst;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isIsfirst() {
        return isfirst;
    }

    public void setIsfirst(boolean isfirst) {
        this.isfirst = isfirst;
    }
}
