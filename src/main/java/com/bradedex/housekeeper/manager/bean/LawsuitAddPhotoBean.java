package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class LawsuitAddPhotoBean implements Serializable {
    private int resNum;
    private String resName;
    private boolean isRequire;
    private int resId;

    public int getResNum() {
        return resNum;
    }

    public void setResNum(int resNum) {
        this.resNum = resNum;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public boolean isIsRequire() {
        return isRequire;
    }

    public void setIsRequire(boolean isRequire) {
        this.isRequire = isRequire;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
