/*
 * Pairs an image url with an isFirst flag, both set through the only constructor and changeable
 * later through setters.
 */
package com.bradedex.housekeeper.bean;

public class FeedbackImageBean {
    /**
     * The boolean's getter is isFirst() and its setter is setFirst(), following the JavaBean rule
     * for boolean properties.
     */
    private boolean isFirst;
    private String url;

    public boolean isFirst() {
        return isFirst;
    }

    public FeedbackImageBean(boolean isFirst, String url) {
        this.isFirst = isFirst;
        this.url = url;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
