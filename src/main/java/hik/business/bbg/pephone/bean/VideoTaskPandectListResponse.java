/*
 * The PES answer to the video task list of the statistics: code ("0" is success), msg and the tasks.
 */
package hik.business.bbg.pephone.bean;

import java.util.List;

public class VideoTaskPandectListResponse {

    private String code;
    private String msg;
    private List<StatisticsTaskBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<StatisticsTaskBean> getData() {
        return data;
    }
}
