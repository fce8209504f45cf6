package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class ListenActionBean implements Serializable {
    public ListenActionBean() {
    }

    public ListenActionBean(String typeName, Integer typeId) {
        this.typeName = typeName;
        this.typeId = typeId;
    }

    private String typeName;
    private Integer typeId;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }
}
