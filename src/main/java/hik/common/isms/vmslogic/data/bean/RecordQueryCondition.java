package hik.common.isms.vmslogic.data.bean;

/**
 * 录像查询条件：监控点、查询时间段和定位时间
 */
public class RecordQueryCondition {
    private final String cameraIndexCode;
    private final Long beginTime;
    private final Long endTime;
    private final Long seekTime;

    public RecordQueryCondition(String cameraIndexCode, Long beginTime, Long endTime, Long seekTime) {
        this.cameraIndexCode = cameraIndexCode;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.seekTime = seekTime;
    }

    public String getCameraIndexCode() {
        return cameraIndexCode;
    }

    public Long getBeginTime() {
        return beginTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getSeekTime() {
        return seekTime;
    }
}
