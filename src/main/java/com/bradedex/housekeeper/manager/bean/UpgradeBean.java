/*
 * Holds the handler role and user details together with a node id as plain fields with getters and
 * setters, and no checks.
 */
package com.bradedex.housekeeper.manager.bean;

/**
 * Only the implicit constructor exists, so every field is set afterwards; text fields stay null
 * and nodeId stays 0 until they are set.
 */
public class UpgradeBean {

    /**
     * Role and user ids are strings, so callers must compare them with equals; the names and phone
     * are stored exactly as given.
     */
    private String handlerRoleId;
    private String handlerRoleName;
    private String handlerUserId;
    private String handlerUserName;
    private String handlerUserPhone;
    /**
     * nodeId is the only numeric field here, and no range is checked.
     */
    private int nodeId;

    public String getHandlerRoleId() {
        return handlerRoleId;
    }

    public void setHandlerRoleId(String handlerRoleId) {
        this.handlerRoleId = handlerRoleId;
    }

    public String getHandlerRoleName() {
        return handlerRoleName;
    }

    public void setHandlerRoleName(String handlerRoleName) {
        this.handlerRoleName = handlerRoleName;
    }

    public String getHandlerUserId() {
        return handlerUserId;
    }

    public void setHandlerUserId(String handlerUserId) {
        this.handlerUserId = handlerUserId;
    }

    public String getHandlerUserName() {
        return handlerUserName;
    }

    public void setHandlerUserName(String handlerUserName) {
        this.handlerUserName = handlerUserName;
    }

    public String getHandlerUserPhone() {
        return handlerUserPhone;
    }

    public void setHandlerUserPhone(String handlerUserPhone) {
        this.handlerUserPhone = handlerUserPhone;
    }

    public int getNodeId() {
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }
}
