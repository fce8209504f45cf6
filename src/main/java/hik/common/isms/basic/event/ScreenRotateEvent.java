/*
 * Screen-rotation event whose id is fixed at construction, plus two mutable flags, start and
 * landscape. Both flags stay false until set.
 */
package hik.common.isms.basic.event;

public class ScreenRotateEvent {
    private boolean start=false;
    private boolean isLandscape=false;
    private int eventId;
    public ScreenRotateEvent(int eventId){
        this.eventId=eventId;
    }

    public int getEventId() {
        return eventId;
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    public void setLandscape(boolean landscape) {
        isLandscape = landscape;
    }
}
