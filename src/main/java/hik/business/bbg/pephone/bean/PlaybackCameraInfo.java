/*
 * Camera description for playback that adds a record style string and a seek time to the
 * BaseCameraInfo fields and can travel through an Android Parcel. Writing and reading follow one
 * fixed order: the base class fields first, then recordStyle, then seekTime.
 */
package hik.business.bbg.pephone.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaybackCameraInfo extends BaseCameraInfo  implements Parcelable {

    private String recordStyle;
    private long seekTime;

    public String getRecordStyle() {
        return recordStyle;
    }

    public void setRecordStyle(String recordStyle) {
        this.recordStyle = recordStyle;
    }

    public long getSeekTime() {
        return seekTime;
    }

    public void setSeekTime(long seekTime) {
        this.seekTime = seekTime;
    }

    public PlaybackCameraInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must mirror the Parcel constructor exactly, or fields are read back into
        // the wrong slots.
        super.writeToParcel(dest, flags);
        dest.writeString(this.recordStyle);
        dest.writeLong(this.seekTime);
    }

    protected PlaybackCameraInfo(Parcel in) {
        super(in);
        this.recordStyle = in.readString();
        this.seekTime = in.readLong();
    }

    /**
     * Android looks up this field by name when it rebuilds the object from a Parcel.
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
