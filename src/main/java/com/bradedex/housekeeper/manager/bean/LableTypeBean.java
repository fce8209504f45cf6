package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class LableTypeBean implements Serializable {
    private boolean ischeck;
    private String typeName;
    private String typeId;

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
