/*
 * Selectable title with an id. The constructor takes the title first, then the id, and isChoose
 * starts false.
 */
package com.bradedex.housekeeper.report.model;

public class MultiTextViewBean {
    public String id;
    public String title;
    public boolean isChoose;

    public MultiTextViewBean (String title, String id) {
        this.id = id;
        this.title = title;
    }
}
