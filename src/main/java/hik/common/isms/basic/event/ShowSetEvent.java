/*
 * Mutable holder of an event id and a module name; the id stays 0 and the name null until their
 * setters run.
 */
package hik.common.isms.basic.event;

public class ShowSetEvent {
    private int eventId;
    private String moduleName;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
