/*
 * One tile of the report home's menu grid: the string and drawable resources it shows.
 */
package com.bradedex.housekeeper.report.model;

public class ReportInexMenuBean {
    private int nameId;
    private int drawableId;

    public ReportInexMenuBean(int nameId, int drawableId) {
        this.nameId = nameId;
        this.drawableId = drawableId;
    }

    public int getNameId() {
        return nameId;
    }

    public int getDrawableId() {
        return drawableId;
    }
}
