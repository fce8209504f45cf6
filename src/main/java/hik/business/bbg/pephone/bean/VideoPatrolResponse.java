/*
 * The envelope of the video patrol summary: code "0" on success, msg, and the summary under data
 * (none when the organisation has nothing below it).
 */
package hik.business.bbg.pephone.bean;

public class VideoPatrolResponse {

    private String code;
    private String msg;
    private VideoPatrolInfoBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public VideoPatrolInfoBean getData() {
        return data;
    }
}
