/*
 * Holds a topic's display number and whether it is selected; both setters return this so calls
 * chain, e.g. new SubjectNumber().setNumber("3").setSelected(true).
 */
package com.bradedex.housekeeper.exam.bean;

/**
 * 考试题目Number
 */

public class SubjectNumber
{

    private String number;
    private boolean selected;

    public String getNumber() {
        return number;
    }

    public SubjectNumber setNumber(String number) {
        this.number = number;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public SubjectNumber setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }
}
