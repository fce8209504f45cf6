/*
 * One course of the course list (api/courseExam/list): its exam number, title and type
 * ("1" compulsory, otherwise elective). Handed to CourseExamContentActivity as a Parcelable.
 */
package com.bradedex.housekeeper.exam.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Course implements Parcelable {
    private String exam_no;
    private String title;
    private String type;

    public Course() {
    }

    protected Course(Parcel in) {
        exam_no = in.readString();
        title = in.readString();
        type = in.readString();
    }

    public String getExam_no() {
        return exam_no;
    }

    public void setExam_no(String exam_no) {
        this.exam_no = exam_no;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(exam_no);
        dest.writeString(title);
        dest.writeString(type);
    }

    public static final Creator<Course> CREATOR = new Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel in) {
            return new Course(in);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };
}
