/*
 * A check item's answer as submitted: its result (text, option ids or a map) with the files
 * (photos, a recording and its duration).
 */
package com.bradedex.housekeeper.sbxj.bean;


public class FilePushResultBean {
    private String itemId;
    private Object result;
    private String files;
    private int duration;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
