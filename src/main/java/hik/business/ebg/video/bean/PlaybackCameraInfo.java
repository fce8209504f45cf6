/*
 * Extends the camera record with the two values a recorded-video request needs: where to search
 * for recordings and where to start. setCameraInfo fills an instance from a live camera's fields.
 * The parcel format appends recordStyle and then seekTime after the parent's fields, so
 * writeToParcel and the Parcel constructor must both handle super first.
 */
package hik.business.ebg.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaybackCameraInfo extends CameraInfo {


    public String getRecordStyle() {
        return recordStyle;
    }

    public void setRecordStyle(String recordStyle) {
        this.recordStyle = recordStyle;
    }

    /**
     * 录像是在本地还是在云端查找
     * 1 表示云端
     * 2 表示本地
     */
    private String recordStyle;

    /**
     * Copies field by field through the public setters, and a null argument leaves this object
     * unchanged. setIndexCode and setCameraUuid write the same field, so the second call only
     * repeats the first.
     */
    public void setCameraInfo(CameraInfo playInfo) {
        if (playInfo != null) {
            setCameraName(playInfo.getCameraName());
            setCameraType(playInfo.getCameraType());
            setCameraUuid(playInfo.getCameraUuid());
            setCollected(playInfo.isCollected());
            setDecodeTag(playInfo.getDecodeTag());
            setCoverPicture(playInfo.getCoverPicture());
            setDeviceUuid(playInfo.getDeviceUuid());
            setIndexCode(playInfo.getIndexCode());
            setOnlineStatus(playInfo.getOnlineStatus());
            setOrgName(playInfo.getOrgName());
            setOrgUuid(playInfo.getOrgUuid());
            setPlaying(playInfo.isPlaying());
            setTransType(playInfo.getTransType());
            setChannelNo(playInfo.getChannelNo());
        }
    }

    /**
     * PlayListFragment fills this with epoch milliseconds from Calendar.getTimeInMillis.
     */
    private long seekTime;

    public long getSeekTime() {
        return seekTime;
    }

    public void setSeekTime(long seekTime) {
        this.seekTime = seekTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.recordStyle);
        dest.writeLong(this.seekTime);
    }

    public PlaybackCameraInfo() {
    }

    protected PlaybackCameraInfo(Parcel in) {
        super(in);
        this.recordStyle = in.readString();
        this.seekTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Hides the parent's CREATOR, so unmarshalling through this class produces a
     * PlaybackCameraInfo that also reads the two extra fields.
     */
    public static final Parcelable.Creator<PlaybackCameraInfo> CREATOR = new Parcelable.Creator<PlaybackCameraInfo>() {
        @Override
        public PlaybackCameraInfo createFromParcel(Parcel source) {
            return new PlaybackCameraInfo(source);
        }

        @Override
        public PlaybackCameraInfo[] newArray(int size) {
            return new PlaybackCameraInfo[size];
        }
    };
}
