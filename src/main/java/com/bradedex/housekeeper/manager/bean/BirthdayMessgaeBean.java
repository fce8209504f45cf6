package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class BirthdayMessgaeBean implements Serializable {
    private int isRead;
    private int remindId;

    public int getIsRead() {
        return isRead;
    }

    public int getRemindId() {
        return remindId;
    }
}
