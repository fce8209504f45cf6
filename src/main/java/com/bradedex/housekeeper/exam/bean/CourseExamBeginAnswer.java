/*
 * Records one answer given to one topic, keyed by staff, exam and topic numbers, with the answer
 * text, a correctness value and a creation time, all as strings. It is parcelled field by field in
 * a fixed order so it can travel inside CourseExamBegin's answer list. Unlike ExamAnswerVo,
 * correctness is a string here, so checks on it must compare string values rather than ints.
 */
package com.bradedex.housekeeper.exam.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseExamBeginAnswer implements Parcelable {

    private String staff_no;
    private String exam_no;
    private String topic_no;
    private String answer;
    /**
     * Held as a string and never parsed, so a missing value stays null rather than defaulting to a
     * false-like value.
     */
    private String is_right;
    private String create_time;

    public String getStaff_no() {
        return staff_no;
    }

    public void setStaff_no(String staff_no) {
        this.staff_no = staff_no;
    }

    public String getExam_no() {
        return exam_no;
    }

    public void setExam_no(String exam_no) {
        this.exam_no = exam_no;
    }

    public String getTopic_no() {
        return topic_no;
    }

    public void setTopic_no(String topic_no) {
        this.topic_no = topic_no;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getIs_right() {
        return is_right;
    }

    public void setIs_right(String is_right) {
        this.is_right = is_right;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six strings are written in declaration order, and the Parcel constructor must read
        // them in that same order.
        dest.writeString(this.staff_no);
        dest.writeString(this.exam_no);
        dest.writeString(this.topic_no);
        dest.writeString(this.answer);
        dest.writeString(this.is_right);
        dest.writeString(this.create_time);
    }

    public CourseExamBeginAnswer() {
    }

    protected CourseExamBeginAnswer(Parcel in) {
        this.staff_no = in.readString();
        this.exam_no = in.readString();
        this.topic_no = in.readString();
        this.answer = in.readString();
        this.is_right = in.readString();
        this.create_time = in.readString();
    }

    public static final Creator<CourseExamBeginAnswer> CREATOR = new Creator<CourseExamBeginAnswer>() {
        @Override
        public CourseExamBeginAnswer createFromParcel(Parcel source) {
            return new CourseExamBeginAnswer(source);
        }

        @Override
        public CourseExamBeginAnswer[] newArray(int size) {
            return new CourseExamBeginAnswer[size];
        }
    };
}
