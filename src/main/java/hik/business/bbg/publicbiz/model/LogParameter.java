package hik.business.bbg.publicbiz.model;

import java.util.List;

/**
 * 操作日志上传参数
 */
public class LogParameter {
    private List<LogInfo> data;

    public List<LogInfo> getData() {
        return data;
    }

    public void setData(List<LogInfo> data) {
        this.data = data;
    }
}
