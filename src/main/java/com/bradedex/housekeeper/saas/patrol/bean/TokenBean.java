/*
 * The patrol server token of the signed-in staff for the current project, with the name and post shown on the patrol screens.
 */
package com.bradedex.housekeeper.saas.patrol.bean;

public class TokenBean {
    private String token;
    private String staffName;
    private String position;
    private String projectId;

    public String getToken() {
        return token;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getPosition() {
        return position;
    }

    public String getProjectId() {
        return projectId;
    }

}
