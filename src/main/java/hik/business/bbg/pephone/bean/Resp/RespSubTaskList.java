/*
 * A sub-task's progress after a review: code 200 on success and the share of its pictures reviewed.
 */
package hik.business.bbg.pephone.bean.Resp;

public class RespSubTaskList {
    private int code;
    private String percent;

    public int getCode() {
        return code;
    }

    public String getPercent() {
        return percent;
    }
}
