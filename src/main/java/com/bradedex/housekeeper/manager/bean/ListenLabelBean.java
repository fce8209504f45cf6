package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class ListenLabelBean implements Serializable {
    private String problemContent;
    private String ratio;

    public String getProblemContent() {
        return problemContent;
    }

    public void setProblemContent(String problemContent) {
        this.problemContent = problemContent;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
