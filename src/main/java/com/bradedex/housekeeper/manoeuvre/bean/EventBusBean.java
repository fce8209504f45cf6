/*
 * An EventBus message between screens: eventType names what happened ("refresh", "scan",
 * "setFileData", "member", ...) and object carries its payload (a scanned code, a picked item,
 * a file list), or null.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

public class EventBusBean {
    private String eventType;
    private Object object;

    public EventBusBean() {
    }

    public EventBusBean(String eventType) {
        this.eventType = eventType;
    }

    public EventBusBean(String eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
