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
}
