/*
 * One voice recording of a report or drill form: its length in seconds (as text), its file and,
 * once uploaded, its address.
 */
package com.bradedex.housekeeper.saas.report.bean;

import java.io.Serializable;

public class RecorderBean implements Serializable {
    private String time;
    private String filePath;
    private String url;

    public RecorderBean(String time, String filePath) {
        this.time = time;
        this.filePath = filePath;
    }

    public String getTime() {
        return time;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
