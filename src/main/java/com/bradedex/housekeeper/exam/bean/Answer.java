/*
 * Holds one answer entry as shown on screen. Its title and content are fixed at construction,
 * alongside a numeric special type and focus text. Three boolean view flags (isSelect,
 * isShowJiQiao, isBiaoji) are toggled by callers through setters. It is a plain object with no
 * serialization support of its own.
 */
package com.bradedex.housekeeper.exam.bean;

public class Answer {
    private String title;
    private String content;
    private boolean isSelect;

    private int specialType;
    private boolean isShowJiQiao;
    private String focusContent;
    private boolean isBiaoji;

    /**
     * Only title, content, specialType and focusContent are set here. The three boolean flags
     * start false, so a fresh entry is unselected and unmarked until a setter changes it.
     */
    public Answer(String title, String content, int specialType, String focusContent) {
        this.title = title;
        this.content = content;
        this.specialType = specialType;
        this.focusContent = focusContent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getSpecialType() {
        return specialType;
    }

    public void setSpecialType(int specialType) {
        this.specialType = specialType;
    }

    public String getFocusContent() {
        return focusContent;
    }

    public void setFocusContent(String focusContent) {
        this.focusContent = focusContent;
    }

    public boolean isShowJiQiao() {
        return isShowJiQiao;
    }

    public void setShowJiQiao(boolean showJiQiao) {
        isShowJiQiao = showJiQiao;
    }

    public boolean isBiaoji() {
        return isBiaoji;
    }

    public void setBiaoji(boolean biaoji) {
        isBiaoji = biaoji;
    }
}
