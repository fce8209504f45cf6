package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class ExampleBean implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
