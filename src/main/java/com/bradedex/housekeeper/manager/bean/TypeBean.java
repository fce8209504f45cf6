package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class TypeBean implements Serializable {
    public TypeBean() {
    }

    public TypeBean(Integer type, String userId) {
        this.type = type;
        this.userId = userId;
    }

    private String userId;
    private Integer type;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
