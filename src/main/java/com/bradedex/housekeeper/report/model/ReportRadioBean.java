/*
 * Holds one selectable option: a title, a type string, a checked state and an action flag.
 */
package com.bradedex.housekeeper.report.model;

public class ReportRadioBean {
    public ReportRadioBean(boolean checkStaus,String title,String type){
     this.checkStaus=checkStaus;
     this.title=title;
     this.type=type;
     // Repeats the initializer at isAction, so every new instance starts with true whatever that
     // field line says; only setAction changes it afterwards.
     this.isAction=true;
    }
    private boolean isAction = true;

    public boolean isAction() {
        return isAction;
    }

    public void setAction(boolean action) {
        isAction = action;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;
    private String type;

    public boolean isCheckStaus() {
        return checkStaus;
    }

    public void setCheckStaus(boolean checkStaus) {
        this.checkStaus = checkStaus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private boolean checkStaus;
}
