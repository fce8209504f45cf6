/*
 * Carries a signboard id and its status string as one event object. The constructor sets both, and
 * setters can change them later.
 */
package com.bradedex.housekeeper.report.model;

public class ModifyStatusEvent {

    private String signboardId;
    private String signboardStatus;

    public ModifyStatusEvent(String signboardId, String signboardStatus) {
        this.signboardId = signboardId;
        this.signboardStatus = signboardStatus;
    }

    public String getSignboardId() {
        return signboardId;
    }

    public void setSignboardId(String signboardId) {
        this.signboardId = signboardId;
    }

    public String getSignboardStatus() {
        return signboardStatus;
    }

    public void setSignboardStatus(String signboardStatus) {
        this.signboardStatus = signboardStatus;
    }
}
