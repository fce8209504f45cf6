/*
 * Holds one message item with a video flag, a time value, text content and a flag for hiding
 * delete, all set together by the constructor.
 */
package com.bradedex.housekeeper.report.model;

public class ReportMsgBean {
    public boolean video;

    /**
     * Java runs field initializers before this body, and the later fields have none, so the values
     * passed here always stand after construction.
     */
    public ReportMsgBean(boolean video, double time, String content,boolean isHideDelete) {
        this.video = video;
        this.time = time;
        this.content = content;
        this.isHideDelete=isHideDelete;
    }

    public boolean  isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    private boolean isHideDelete;

    public boolean isHideDelete() {
        return isHideDelete;
    }

    public void setHideDelete(boolean hideDelete) {
        isHideDelete = hideDelete;
    }

    private double time;

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
