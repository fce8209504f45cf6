/*
 * A user of the project picked in the name search (getUserListByProjectId): id, name and whether it is ticked.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

import java.io.Serializable;

public class NameBean implements Serializable {

    private String id;
    private String userName;
    private boolean ischeck;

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

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
