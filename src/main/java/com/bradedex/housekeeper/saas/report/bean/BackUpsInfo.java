/*
 * A report kept while it is sent: its form JSON, date, photos, recordings, text and where it was made.
 */
package com.bradedex.housekeeper.saas.report.bean;

import java.util.ArrayList;

public class BackUpsInfo {
    private String category;
    private String date;
    private String json;
    private ArrayList<String> pictureList;
    private String pointKey;
    private String recordTime;
    private ArrayList<RecorderBean> recorderList;
    private String text;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public ArrayList<String> getPictureList() {
        return pictureList;
    }

    public void setPictureList(ArrayList<String> pictureList) {
        this.pictureList = pictureList;
    }

    public String getPointKey() {
        return pointKey;
    }

    public void setPointKey(String pointKey) {
        this.pointKey = pointKey;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public ArrayList<RecorderBean> getRecorderList() {
        return recorderList;
    }

    public void setRecorderList(ArrayList<RecorderBean> recorderList) {
        this.recorderList = recorderList;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
