package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class FileBean implements Serializable {
    public FileBean() {
    }

    public FileBean(String path, Integer type) {
        this.path = path;
        this.type = type;
    }

    private String path;
    private Integer type;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
