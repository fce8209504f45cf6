/*
 * Holds one entry's video flag, a double-valued time, a content string and a hide-delete flag. The
 * constructor sets all four, taking isHideDelete as the last argument.
 */
package com.bradedex.housekeeper.report.model;

public class ReportAudioBean {

    public ReportAudioBean(boolean video, double time, String content, boolean isHideDelete) {
        this.video = video;
        this.time = time;
        this.content = content;
        this.isHideDelete = isHideDelete;
    }

    /**
     * video alone is public, so it can be changed directly, bypassing setVideo.
     */
    public boolean video;
    private boolean isHideDelete;
    private double time;
    private String content;

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isHideDelete() {
        return isHideDelete;
    }

    public void setHideDelete(boolean hideDelete) {
        isHideDelete = hideDelete;
    }

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
