/*
 * MPositionBean: a JSON bean of the decoration screens; its fields are the JSON keys, with the members its users read and write.
 */
package com.bradedex.housekeeper.decoration.bean;

import java.io.Serializable;
import java.util.List;

public class MPositionBean implements Serializable {

    private List<MPositionBean> child;

    public List<MPositionBean> getChild() {
        return child;
    }

    public void setChild(List<MPositionBean> child) {
        this.child = child;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
