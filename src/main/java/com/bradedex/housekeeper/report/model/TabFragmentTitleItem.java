/*
 * Holds a title and an id; the no-argument constructor leaves both null, while the other sets
 * both.
 */
package com.bradedex.housekeeper.report.model;

import java.io.Serializable;

public class TabFragmentTitleItem implements Serializable{
    public String title;
    public String id;

    public TabFragmentTitleItem() {
    }

    public TabFragmentTitleItem(String title, String id) {
        this.title = title;
        this.id = id;
    }


}
