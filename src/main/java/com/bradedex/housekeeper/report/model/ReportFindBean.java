/*
 * Serializable text entry with two flags. canShrink is fixed at construction. sharinkStatus starts
 * true for every instance, whatever canShrink holds. FilterBean.RowsBean keeps a similar pair as
 * public fields.
 */
package com.bradedex.housekeeper.report.model;

import java.io.Serializable;

public class ReportFindBean implements Serializable {

    public ReportFindBean(String str, boolean canShrink) {
        this.str = str;
        this.canShrink = canShrink;
    }

    private boolean canShrink;

    public boolean isSharinkStatus() {
        return sharinkStatus;
    }

    public void setSharinkStatus(boolean sharinkStatus) {
        this.sharinkStatus = sharinkStatus;
    }

    private boolean sharinkStatus = true;
    private String str;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public boolean isCanShrink() {
        return canShrink;
    }

    public void setCanShrink(boolean canShrink) {
        this.canShrink = canShrink;
    }
}
