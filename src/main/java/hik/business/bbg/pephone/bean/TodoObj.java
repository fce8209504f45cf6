/*
 * A to-do message between the patrol module and the platform's to-do list: its message id.
 */
package hik.business.bbg.pephone.bean;

public class TodoObj {

    private String msgId;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    // a pushed to-do as the to-do module hands it back (AppDelegate.receive)
    private String msgStatus;
    private String moduleId;
    private String extendNoShow;
    private String msgTitle;

    public String getMsgStatus() {
        return msgStatus;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getExtendNoShow() {
        return extendNoShow;
    }

    public String getMsgTitle() {
        return msgTitle;
    }
}
