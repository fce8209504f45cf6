/*
 * A person of the project who can execute tasks (main or secondary executor).
 */
package com.bradedex.housekeeper.sbxj.bean;

import java.io.Serializable;

public class AssignTaskUserBean implements Serializable {
    private String id;
    private String userName;
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
