package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class ManagerMessageModelBean implements Serializable {
    private boolean ischeck;
    private String content;

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
