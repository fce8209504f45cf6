package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class DiscontentLabelBean implements Serializable {
    public DiscontentLabelBean() {
    }

    public DiscontentLabelBean(String content) {
        this.content = content;
    }

    private String content;
    private boolean ischeck;
    private int id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
