/*
 * Pairs a tab title with an id in two public fields; the no-argument constructor leaves both
 * fields null. It is Serializable for Java serialization.
 */
package com.bradedex.housekeeper.shop.bean;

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
