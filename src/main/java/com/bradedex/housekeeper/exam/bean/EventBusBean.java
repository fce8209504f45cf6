/*
 * An EventBus message between exam screens: eventType names what happened ("finish" when a
 * practical exam has been handed in, so its notice screen closes).
 */
package com.bradedex.housekeeper.exam.bean;

public class EventBusBean {
    private String eventType;

    public EventBusBean() {
    }

    public EventBusBean(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }
}
