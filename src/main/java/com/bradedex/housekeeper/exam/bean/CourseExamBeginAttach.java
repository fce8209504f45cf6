/*
 * Pairs an attachment name with its number and parcels the two strings, name first and number
 * second, so it can be carried in CourseExamBegin's attachment list. Topics and options carry an
 * attach_no string of their own; nothing here resolves one against the other.
 */
package com.bradedex.housekeeper.exam.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseExamBeginAttach implements Parcelable {

    private String attach_name;
    private String attach_no;

    public String getAttach_name() {
        return attach_name;
    }

    public void setAttach_name(String attach_name) {
        this.attach_name = attach_name;
    }

    public String getAttach_no() {
        return attach_no;
    }

    public void setAttach_no(String attach_no) {
        this.attach_no = attach_no;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.attach_name);
        dest.writeString(this.attach_no);
    }

    public CourseExamBeginAttach() {
    }

    /**
     * Reads name then number, mirroring writeToParcel. Swapping either side exchanges the two
     * values with no error, since both are strings.
     */
    protected CourseExamBeginAttach(Parcel in) {
        this.attach_name = in.readString();
        this.attach_no = in.readString();
    }

    public static final Creator<CourseExamBeginAttach> CREATOR = new Creator<CourseExamBeginAttach>() {
        @Override
        public CourseExamBeginAttach createFromParcel(Parcel source) {
            return new CourseExamBeginAttach(source);
        }

        @Override
        public CourseExamBeginAttach[] newArray(int size) {
            return new CourseExamBeginAttach[size];
        }
    };
}
