package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class PhotoBean implements Serializable {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
