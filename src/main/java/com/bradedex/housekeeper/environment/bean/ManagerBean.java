/*
 * A bean of the environment server's answers, with the fields its users read.
 */
package com.bradedex.housekeeper.environment.bean;

import java.io.Serializable;

public class ManagerBean implements Serializable {
    private int type;
    private String comment;
    private boolean isedit;

    public ManagerBean(int type, String comment, boolean isedit) {
        this.type = type;
        this.comment = comment;
        this.isedit = isedit;
    }

    public int getType() {
        return type;
    }

    public String getComment() {
        return comment;
    }

    public boolean isIsedit() {
        return isedit;
    }
}
