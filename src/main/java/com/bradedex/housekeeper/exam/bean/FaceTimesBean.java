/*
 * Parcels a face count and a staff number, int first then string, exposed as public fields with no
 * accessors.
 */
package com.bradedex.housekeeper.exam.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FaceTimesBean implements Parcelable {
    public int faceTimes;
    public String staffNo;

    /**
     * The only constructor takes a Parcel, so code outside the package and its subclasses builds
     * instances through CREATOR. Reads must follow the int-then-string order of writeToParcel.
     */
    protected FaceTimesBean(Parcel in) {
        this.faceTimes = in.readInt();
        this.staffNo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.faceTimes);
        dest.writeString(this.staffNo);
    }

    public static final Parcelable.Creator<FaceTimesBean> CREATOR = new Parcelable.Creator<FaceTimesBean>() {
        @Override
        public FaceTimesBean createFromParcel(Parcel source) {
            return new FaceTimesBean(source);
        }

        @Override
        public FaceTimesBean[] newArray(int size) {
            return new FaceTimesBean[size];
        }
    };
}
