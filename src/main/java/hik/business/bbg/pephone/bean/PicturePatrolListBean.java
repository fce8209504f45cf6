/*
 * A picture of a picture patrol record: the camera, when it was captured, its address, its row in
 * the record and its evaluation (2 browsed, 3 failed).
 */
package hik.business.bbg.pephone.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PicturePatrolListBean implements Parcelable {
    private String pictureUuid;
    private String cameraName;
    private String captureTime;
    private String pictureUrl;
    private int cameraType;
    private int evaluateStatusInt;
    private int rowNum;

    public PicturePatrolListBean() {
    }

    protected PicturePatrolListBean(Parcel in) {
        pictureUuid = in.readString();
        cameraName = in.readString();
        captureTime = in.readString();
        pictureUrl = in.readString();
        cameraType = in.readInt();
        evaluateStatusInt = in.readInt();
        rowNum = in.readInt();
    }

    public String getPictureUuid() {
        return pictureUuid;
    }

    public String getCameraName() {
        return cameraName;
    }

    public String getCaptureTime() {
        return captureTime;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public int getCameraType() {
        return cameraType;
    }

    public int getEvaluateStatusInt() {
        return evaluateStatusInt;
    }

    public int getRowNum() {
        return rowNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pictureUuid);
        dest.writeString(cameraName);
        dest.writeString(captureTime);
        dest.writeString(pictureUrl);
        dest.writeInt(cameraType);
        dest.writeInt(evaluateStatusInt);
        dest.writeInt(rowNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PicturePatrolListBean> CREATOR = new Creator<PicturePatrolListBean>() {
        @Override
        public PicturePatrolListBean createFromParcel(Parcel in) {
            return new PicturePatrolListBean(in);
        }

        @Override
        public PicturePatrolListBean[] newArray(int size) {
            return new PicturePatrolListBean[size];
        }
    };
}
