/*
 * Mutable holder pairing an event id with whether a notification dot should show; these are 0 and
 * false until set.
 */
package hik.common.isms.basic.event;

public class NotificationDotEvent {
    private int eventId;
    private boolean isShowDot;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public boolean isShowDot() {
        return isShowDot;
    }

    public void setShowDot(boolean showDot) {
        isShowDot = showDot;
    }
}
