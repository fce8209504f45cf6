/*
 * A picture of a camera at a preset point: its server url, or the local path of a fresh capture.
 * Screens hand lists of them to each other in intents.
 */
package hik.business.bbg.pephone.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CaptureBean implements Parcelable {

    private String cameraUuid;
    private String cameraName;
    private String pictureUrl;
    private String picturePath;
    private String presetPointIndex;

    public String getCameraUuid() {
        return cameraUuid;
    }

    public void setCameraUuid(String cameraUuid) {
        this.cameraUuid = cameraUuid;
    }

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getPresetPointIndex() {
        return presetPointIndex;
    }

    public void setPresetPointIndex(String presetPointIndex) {
        this.presetPointIndex = presetPointIndex;
    }

    public CaptureBean() {
    }

    protected CaptureBean(Parcel in) {
        cameraUuid = in.readString();
        cameraName = in.readString();
        pictureUrl = in.readString();
        picturePath = in.readString();
        presetPointIndex = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cameraUuid);
        dest.writeString(cameraName);
        dest.writeString(pictureUrl);
        dest.writeString(picturePath);
        dest.writeString(presetPointIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CaptureBean> CREATOR = new Creator<CaptureBean>() {
        @Override
        public CaptureBean createFromParcel(Parcel in) {
            return new CaptureBean(in);
        }

        @Override
        public CaptureBean[] newArray(int size) {
            return new CaptureBean[size];
        }
    };
}
