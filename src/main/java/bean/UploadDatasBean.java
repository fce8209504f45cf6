/*
 * Wraps a single data URL so it can be parcelled, both alone and inside SignBoardBean's typed
 * upload list.
 */
package bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadDatasBean implements Parcelable {

    public String dataUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dataUrl);
    }

    /**
     * Leaves dataUrl null until assigned.
     */
    public UploadDatasBean() {
    }

    /**
     * Reads the one string writeToParcel writes, so both sides must stay in step.
     */
    protected UploadDatasBean(Parcel in) {
        dataUrl = in.readString();
    }

    public static final Creator<UploadDatasBean> CREATOR = new Creator<UploadDatasBean>() {
        @Override
        public UploadDatasBean createFromParcel(Parcel source) {
            return new UploadDatasBean(source);
        }

        @Override
        public UploadDatasBean[] newArray(int size) {
            return new UploadDatasBean[size];
        }
    };
}
