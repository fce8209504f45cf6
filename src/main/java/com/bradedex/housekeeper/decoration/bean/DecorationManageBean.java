/*
 * DecorationManageBean: a JSON bean of the decoration screens; its fields are the JSON keys, with the members its users read and write.
 */
package com.bradedex.housekeeper.decoration.bean;

import java.io.Serializable;
import java.util.List;

public class DecorationManageBean implements Serializable {

    private int drawable;

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
