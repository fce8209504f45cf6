/*
 * A member of the project from /V2/Apis/people/list, shown in the patrol-people picker.
 */
package com.bradedex.housekeeper.patrol.bean;

import java.io.Serializable;

public class ProjectUserBean implements Serializable {

    private String userId;
    private String name;
    private String phone;
    private boolean select;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
