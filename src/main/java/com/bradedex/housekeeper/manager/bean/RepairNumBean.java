package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class RepairNumBean implements Serializable {
    private String notCompleteNum;
    private String num;

    public String getNotCompleteNum() {
        return notCompleteNum;
    }

    public void setNotCompleteNum(String notCompleteNum) {
        this.notCompleteNum = notCompleteNum;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
