/*
 * A channel (expansion) agent a principal can assign a project to (projectAreaMan/selectExpand).
 */
package com.bradedex.housekeeper.development.entity;

public class SelectExpandEntity {
    private String id;
    private String userName;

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
}
