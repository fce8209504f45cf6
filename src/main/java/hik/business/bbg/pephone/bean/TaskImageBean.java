/*
 * A picture of a sub-task: its address and review state (3 reviewed, 4 not yet).
 */
package hik.business.bbg.pephone.bean;

public class TaskImageBean {
    private String uuid;
    private String picUrl;
    private int handlerStatus;

    public String getUuid() {
        return uuid;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getHandlerStatus() {
        return handlerStatus;
    }

    public void setHandlerStatus(int handlerStatus) {
        this.handlerStatus = handlerStatus;
    }
}
