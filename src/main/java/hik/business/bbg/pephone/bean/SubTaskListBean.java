/*
 * A picture task's sub-task: the organisation patrolled, the share of its pictures reviewed and
 * its state (4 not started). It travels between the task screens as a Parcelable.
 */
package hik.business.bbg.pephone.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SubTaskListBean implements Parcelable {
    private String uuid;
    private String name;
    private String patrolObjectName;
    private float percent;
    private int status;

    public SubTaskListBean() {
    }

    protected SubTaskListBean(Parcel in) {
        uuid = in.readString();
        name = in.readString();
        patrolObjectName = in.readString();
        percent = in.readFloat();
        status = in.readInt();
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPatrolObjectName() {
        return patrolObjectName;
    }

    public void setPatrolObjectName(String patrolObjectName) {
        this.patrolObjectName = patrolObjectName;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(name);
        dest.writeString(patrolObjectName);
        dest.writeFloat(percent);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubTaskListBean> CREATOR = new Creator<SubTaskListBean>() {
        @Override
        public SubTaskListBean createFromParcel(Parcel in) {
            return new SubTaskListBean(in);
        }

        @Override
        public SubTaskListBean[] newArray(int size) {
            return new SubTaskListBean[size];
        }
    };
}
