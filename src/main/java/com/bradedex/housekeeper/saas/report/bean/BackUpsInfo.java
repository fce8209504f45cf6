/*
 * A report kept on the phone until it is sent: its category, text, photos, recordings and where it was made.
 */
package com.bradedex.housekeeper.saas.report.bean;

public class BackUpsInfo {
    private String category;
    private String date;
    private String json;
    private String pictureList;
    private String pointKey;
    private String recordTime;
    private String recorderList;
    private String text;

    public String getCategory() {
        return category;
    }

    public String getDate() {
        return date;
    }

    public String getJson() {
        return json;
    }

    public String getPictureList() {
        return pictureList;
    }

    public String getPointKey() {
        return pointKey;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public String getRecorderList() {
        return recorderList;
    }

    public String getText() {
        return text;
    }

}
