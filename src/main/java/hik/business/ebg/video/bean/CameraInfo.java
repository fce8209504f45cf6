/*
 * Holds one camera's identity, display and playback state, and carries it between Android
 * components through Parcelable. The constructor that takes a Parcel reads fields in exactly the
 * order writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 * Subclasses append their own fields after these, so any field added here must be written and read
 * at the same position in both methods. clone makes a field-by-field copy through Object.clone.
 */
package hik.business.ebg.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CameraInfo implements Parcelable, Cloneable {


    /**
     * Written to the parcel last, after transType, so a subclass's extra fields always follow it.
     */
    private int channelNo;

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }


    /*是否播放中 / 直播状态
    */
    public Boolean isPlaying;

    /**
     * Returns the boxed field directly, so it yields null until setPlaying or a parcel sets a
     * value; unboxing that result into a boolean would then throw NullPointerException.
     */
    public Boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(Boolean playing) {
        isPlaying = playing;
    }

    //1:在线 0：离线 2:未知
    private int onlineStatus = 1;

    // 监控点编号
    private String cameraUuid;
    //监控点名称
    private String cameraName;
    //设备编号
    private String deviceUuid;
    //所属组织uuid
    private String orgUuid;
    //所属单位名称
    private String orgName;
    //监控点封面图片
    private String coverPicture;
    //监控点类型，对应CameraType的值
    private int cameraType;
    //是否被收藏
    private boolean collected;
    /**
     * 视频 秘钥
     */
    private String decodeTag;

    // 区分是否萤石
    private int transType;

    /**
     * Leaves every field at its default: onlineStatus 1, the other numbers 0, collected false, and
     * the strings and isPlaying null.
     */
    public CameraInfo() {

    }

    /**
     * Reads in the same order writeToParcel writes. isPlaying goes through readValue so that a
     * null Boolean survives the round trip, and collected is decoded from one byte where any
     * non-zero value means true.
     */
    protected CameraInfo(Parcel in) {
        isPlaying = (Boolean) in.readValue(Boolean.class.getClassLoader());
        onlineStatus = in.readInt();
        cameraUuid = in.readString();
        cameraName = in.readString();
        deviceUuid = in.readString();
        orgUuid = in.readString();
        orgName = in.readString();
        coverPicture = in.readString();
        cameraType = in.readInt();
        collected = in.readByte() != 0;
        decodeTag = in.readString();
        transType = in.readInt();
        channelNo = in.readInt();
    }


    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    /**
     * getIndexCode and getCameraUuid read the same field, so setIndexCode and setCameraUuid
     * overwrite each other.
     */
    public String getIndexCode() {
        return cameraUuid;
    }

    public void setIndexCode(String cameraUuid) {
        this.cameraUuid = cameraUuid;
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


    public String getCameraUuid() {
        return cameraUuid;
    }

    public void setCameraUuid(String cameraUuid) {
        this.cameraUuid = cameraUuid;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    //1:在线 0：离线 2:未知
    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getOrgUuid() {
        return orgUuid;
    }

    public void setOrgUuid(String orgUuid) {
        this.orgUuid = orgUuid;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public int getCameraType() {
        return cameraType;
    }

    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    /**
     * Object.clone copies field references, so both copies share the same String and Boolean
     * instances; these are immutable, so setting a field on one copy leaves the other unchanged.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Builds a readable dump of the fields for logging, with string fields wrapped in single
     * quotes so leading or trailing spaces show up.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CameraInfo{");
        sb.append(", isPlaying=").append(isPlaying);
        sb.append(", onlineStatus=").append(onlineStatus);
        sb.append(", cameraUuid='").append(cameraUuid).append('\'');
        sb.append(", cameraName='").append(cameraName).append('\'');
        sb.append(", deviceUuid='").append(deviceUuid).append('\'');
        sb.append(", orgUuid='").append(orgUuid).append('\'');
        sb.append(", orgName='").append(orgName).append('\'');
        sb.append(", coverPicture='").append(coverPicture).append('\'');
        sb.append(", cameraType=").append(cameraType);
        sb.append(", collected=").append(collected);
        sb.append(", decodeTag='").append(decodeTag).append('\'');
        sb.append(", transType=").append(transType);
        sb.append('}');
        return sb.toString();
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the wire format that the Parcel constructor reads back.
     * writeValue keeps a null Boolean, and collected becomes a byte of 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(isPlaying);
        dest.writeInt(onlineStatus);
        dest.writeString(cameraUuid);
        dest.writeString(cameraName);
        dest.writeString(deviceUuid);
        dest.writeString(orgUuid);
        dest.writeString(orgName);
        dest.writeString(coverPicture);
        dest.writeInt(cameraType);
        dest.writeByte((byte) (collected ? 1 : 0));
        dest.writeString(decodeTag);
        dest.writeInt(transType);
        dest.writeInt(channelNo);
    }

    /**
     * The Parcelable contract requires this static field, which Android looks up by name to
     * unmarshal instances.
     */
    public static final Parcelable.Creator<CameraInfo> CREATOR = new Parcelable.Creator<CameraInfo>() {
        @Override
        public CameraInfo createFromParcel(Parcel in) {
            return new CameraInfo(in);
        }

        @Override
        public CameraInfo[] newArray(int size) {
            return new CameraInfo[size];
        }
    };
}
