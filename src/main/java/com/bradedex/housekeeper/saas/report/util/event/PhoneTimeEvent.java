/*
 * Posted on EventBus when a call screen closes, with the call time it showed ("00:01:05").
 */
package com.bradedex.housekeeper.saas.report.util.event;

public class PhoneTimeEvent {
    private final String time;

    public PhoneTimeEvent(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
