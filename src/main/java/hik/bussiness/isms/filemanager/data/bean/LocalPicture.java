package hik.bussiness.isms.filemanager.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 本地的一张图片或一段录像：录像有视频路径，图片（及录像的缩略图）有图片路径
 */
public class LocalPicture implements Parcelable {
    private String picturePath;
    private String videoPath;
    private long createTime;

    public LocalPicture(String picturePath, String videoPath, long createTime) {
        this.picturePath = picturePath;
        this.videoPath = videoPath;
        this.createTime = createTime;
    }

    protected LocalPicture(Parcel in) {
        picturePath = in.readString();
        videoPath = in.readString();
        createTime = in.readLong();
    }

    public static final Creator<LocalPicture> CREATOR = new Creator<LocalPicture>() {
        @Override
        public LocalPicture createFromParcel(Parcel in) {
            return new LocalPicture(in);
        }

        @Override
        public LocalPicture[] newArray(int size) {
            return new LocalPicture[size];
        }
    };

    public String getPicturePath() {
        return picturePath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isVideo() {
        return videoPath != null && !videoPath.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(picturePath);
        dest.writeString(videoPath);
        dest.writeLong(createTime);
    }
}
