/*
 * Answer of the quality-system token request (appController/getToken): the session id to send to
 * that system and the staff member's name there.
 */
package com.bradedex.housekeeper.saas.report.bean;

import java.io.Serializable;

public class SessionBean implements Serializable {
    private String sessionId;
    private String staffName;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }
}
