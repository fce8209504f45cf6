/*
 * Holds a title and a description string as a plain data object with getters and setters and no
 * validation.
 */
package com.bradedex.housekeeper.environment.bean;

public class ChildrenData {

    private String Desc;
    private String title;

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
