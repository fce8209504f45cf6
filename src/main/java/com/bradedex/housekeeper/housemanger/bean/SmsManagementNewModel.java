/* SmsManagementNewModel: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmsManagementNewModel implements Serializable {
    private List<SmsManagementNewModel> children;
    private int id;
    private String name;

    public List<SmsManagementNewModel> getChildren() {
        return children;
    }

    public void setChildren(List<SmsManagementNewModel> children) {
        this.children = children;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
