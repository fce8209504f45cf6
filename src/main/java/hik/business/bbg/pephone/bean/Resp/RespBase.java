/*
 * The envelope of the PES picture-task calls: result 0 on success, a message, and the data under
 * "detail" (RespTaskApplyDetail, RespSwitchInfo, ...).
 */
package hik.business.bbg.pephone.bean.Resp;

public class RespBase<T> {
    private int result;
    private String msg;
    private T detail;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public T getDetail() {
        return detail;
    }
}
