package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class UrgeActionBean implements Serializable {
    private String text;
    private int value;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
