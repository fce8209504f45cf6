/*
 * One comment label the rating screen offers (GET .../matter/comment/label): id, name and whether
 * the user has picked it.
 */
package com.bradedex.housekeeper.report.model;

public class LabelBean {
    private String labelId;
    private String labelName;
    private boolean isChoose;

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
