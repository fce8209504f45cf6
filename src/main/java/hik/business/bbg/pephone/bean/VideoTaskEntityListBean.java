/*
 * A subtask of a PES video patrol task: one entity (organisation) to patrol, its state
 * (1 going, 2 finished, else not started) and progress.
 */
package hik.business.bbg.pephone.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoTaskEntityListBean implements Parcelable {
    private String uuid;
    private String subTaskName;
    private String orgUuid;
    private int status;
    private String statusName;
    private int percent;

    public VideoTaskEntityListBean() {
    }

    protected VideoTaskEntityListBean(Parcel in) {
        uuid = in.readString();
        subTaskName = in.readString();
        orgUuid = in.readString();
        status = in.readInt();
        statusName = in.readString();
        percent = in.readInt();
    }

    public String getUuid() {
        return uuid;
    }

    public String getSubTaskName() {
        return subTaskName;
    }

    public String getOrgUuid() {
        return orgUuid;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getPercent() {
        return percent;
    }

    /** The name the letter side bar sorts by. */
    @Override
    public String toString() {
        return subTaskName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(subTaskName);
        dest.writeString(orgUuid);
        dest.writeInt(status);
        dest.writeString(statusName);
        dest.writeInt(percent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoTaskEntityListBean> CREATOR = new Creator<VideoTaskEntityListBean>() {
        @Override
        public VideoTaskEntityListBean createFromParcel(Parcel in) {
            return new VideoTaskEntityListBean(in);
        }

        @Override
        public VideoTaskEntityListBean[] newArray(int size) {
            return new VideoTaskEntityListBean[size];
        }
    };
}
