package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class UrgeReportBean implements Serializable {
    private String sceneName;
    private String matterId;
    private String superviseDescribe;
    private int state;

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    public String getSuperviseDescribe() {
        return superviseDescribe;
    }

    public void setSuperviseDescribe(String superviseDescribe) {
        this.superviseDescribe = superviseDescribe;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
