/* Stand-in for Doodle (cn.hzw.doodle): a small working replacement written from the project's calls. */
package cn.hzw.doodle;

import android.os.Parcel;
import android.os.Parcelable;

/** Settings handed to a doodle (drawing-on-image) screen through an Intent. */
public class DoodleParams implements Parcelable {
    /** The image to draw on. */
    public String mImagePath;
    /** Where the result is saved: a directory (the file name is chosen) when mSavePathIsDir. */
    public String mSavePath;
    public boolean mSavePathIsDir;
    public boolean mIsFullScreen;
    /** Brush size. */
    public float mPaintUnitSize;
    public int mPaintColor;
    /** Whether drawn items can be scaled. */
    public boolean mSupportScaleItem;

    public DoodleParams() {
    }

    protected DoodleParams(Parcel in) {
        mImagePath = in.readString();
        mSavePath = in.readString();
        mSavePathIsDir = in.readInt() != 0;
        mIsFullScreen = in.readInt() != 0;
        mPaintUnitSize = in.readFloat();
        mPaintColor = in.readInt();
        mSupportScaleItem = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mImagePath);
        dest.writeString(mSavePath);
        dest.writeInt(mSavePathIsDir ? 1 : 0);
        dest.writeInt(mIsFullScreen ? 1 : 0);
        dest.writeFloat(mPaintUnitSize);
        dest.writeInt(mPaintColor);
        dest.writeInt(mSupportScaleItem ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DoodleParams> CREATOR = new Creator<DoodleParams>() {
        @Override
        public DoodleParams createFromParcel(Parcel in) {
            return new DoodleParams(in);
        }

        @Override
        public DoodleParams[] newArray(int size) {
            return new DoodleParams[size];
        }
    };
}
