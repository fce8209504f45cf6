/*
 * A bean of the environment server's answers, with the fields its users read.
 */
package com.bradedex.housekeeper.environment.bean;

import java.io.Serializable;
import java.util.List;

public class FatherData implements Serializable {
    private List<ChildrenData> list;
    private String title;

    public List<ChildrenData> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }
}
