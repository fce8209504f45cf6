package hik.common.isms.vmslogic.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 一段录像：开始、结束时间（yyyy-MM-dd'T'HH:mm:ss...）和大小
 */
public class RecordSegment {
    @SerializedName("beginTime")
    private String beginTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("size")
    private long size;

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
