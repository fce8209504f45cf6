package hik.common.isms.vmslogic.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 监控点资源：编号、名称、解码标签、传输协议、所属设备、通道号、关联对讲通道、是否级联
 */
public class ResourceBean {
    @SerializedName("indexCode")
    private String indexCode;
    @SerializedName("name")
    private String name;
    @SerializedName("decodeTag")
    private String decodeTag;
    @SerializedName("transType")
    private int transType = 1;
    @SerializedName("parentIndexCode")
    private String parentIndexCode;
    @SerializedName("channelNo")
    private int channelNo;
    @SerializedName("cameraRelateTalk")
    private String cameraRelateTalk;
    @SerializedName("isCascade")
    private int isCascade;

    public String getIndexCode() {
        return indexCode;
    }

    public void setIndexCode(String indexCode) {
        this.indexCode = indexCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDecodeTag() {
        return decodeTag;
    }

    public void setDecodeTag(String decodeTag) {
        this.decodeTag = decodeTag;
    }

    public int getTransType() {
        return transType;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public String getParentIndexCode() {
        return parentIndexCode;
    }

    public void setParentIndexCode(String parentIndexCode) {
        this.parentIndexCode = parentIndexCode;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public String getCameraRelateTalk() {
        return cameraRelateTalk;
    }

    public int getIsCascade() {
        return isCascade;
    }
}
