/*
 * A settlement document to download: its name and URL.
 */
package com.bradedex.housekeeper.housefitment.bean;

import java.io.Serializable;
import java.util.List;

public class DownLoadBean implements Serializable {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
