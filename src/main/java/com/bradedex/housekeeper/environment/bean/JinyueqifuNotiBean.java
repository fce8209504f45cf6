/*
 * Holds three string fields describing a notification, messageType, matterId and type, with
 * accessors and a readable toString.
 */
package com.bradedex.housekeeper.environment.bean;

public class JinyueqifuNotiBean {
    private String messageType;
    private String matterId;
    private String type;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Each field is wrapped in single quotes and null prints as text, e.g. a missing matterId
     * shows as matterId='null'.
     */
    @Override
    public String toString() {
        return "JinyueqifuNotiBean{" +
                "messageType='" + messageType + '\'' +
                ", matterId='" + matterId + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
