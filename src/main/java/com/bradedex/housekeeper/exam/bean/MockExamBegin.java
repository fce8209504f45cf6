/*
 * Carries what is needed to start a mock exam (identity, time limit, topic and score totals, pass
 * mark, screen-switch and face-capture allowances) with the ordered topic list, and lets it pass
 * between Android components as a Parcelable. A Parcel stores values by position, not by name, so
 * writeToParcel and the Parcel constructor must visit the fields in the same order and with the
 * same types. CREATOR is the entry point Android uses to rebuild an instance. Topics are parceled
 * through MockExamBeginTopic's own methods, so any change to that layout changes this one too.
 */
package com.bradedex.housekeeper.exam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 模考考试开始bean
 */
public class MockExamBegin implements Parcelable {

    /*考试编号*/
    private String exam_no;
    /*考核名称*/
    private String exam_name;
    /*考试限制时间*/
    private int limited_time;
    /*考试状态*/
    private int exam_status;
    /*共多少题*/
    private int total_topic;
    /*共多少分*/
    private int total_score;
    /*及格分数*/
    private int pass_score;
    /*开始时间*/
    private String exam_begin_time;
    /*是否允许切屏*/
    private String is_switch;
    /*切屏次数*/
    private int switch_times;
    /*结束时间*/
    private String end_time;
    /*抓拍次数*/
    private int face_times;

    /**
     * Topics in question order; as a typed list, a null list is written and read back as null, and
     * each element goes through MockExamBeginTopic.CREATOR.
     */
    private List<MockExamBeginTopic> topicList;

    public String getExam_no() {
        return exam_no;
    }

    public void setExam_no(String exam_no) {
        this.exam_no = exam_no;
    }

    public String getExam_name() {
        return exam_name;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public int getLimited_time() {
        return limited_time;
    }

    public void setLimited_time(int limited_time) {
        this.limited_time = limited_time;
    }

    public int getExam_status() {
        return exam_status;
    }

    public void setExam_status(int exam_status) {
        this.exam_status = exam_status;
    }

    public int getTotal_topic() {
        return total_topic;
    }

    public void setTotal_topic(int total_topic) {
        this.total_topic = total_topic;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public int getPass_score() {
        return pass_score;
    }

    public void setPass_score(int pass_score) {
        this.pass_score = pass_score;
    }

    public String getExam_begin_time() {
        return exam_begin_time;
    }

    public void setExam_begin_time(String exam_begin_time) {
        this.exam_begin_time = exam_begin_time;
    }

    /**
     * is_switch is a String, not a boolean, and is passed through unchanged; this class gives its
     * values no meaning.
     */
    public String getIs_switch() {
        return is_switch;
    }

    public void setIs_switch(String is_switch) {
        this.is_switch = is_switch;
    }

    public int getSwitch_times() {
        return switch_times;
    }

    public void setSwitch_times(int switch_times) {
        this.switch_times = switch_times;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getFace_times() {
        return face_times;
    }

    public void setFace_times(int face_times) {
        this.face_times = face_times;
    }

    public List<MockExamBeginTopic> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<MockExamBeginTopic> topicList) {
        this.topicList = topicList;
    }

    /**
     * Leaves every int at 0 and every reference null, for code that fills the bean through
     * setters.
     */
    public MockExamBegin() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract for the Parcel constructor below; a new field must go
        // at the same position in both, or every later read picks up the wrong value.
        dest.writeString(this.exam_no);
        dest.writeString(this.exam_name);
        dest.writeInt(this.limited_time);
        dest.writeInt(this.exam_status);
        dest.writeInt(this.total_topic);
        dest.writeInt(this.total_score);
        dest.writeInt(this.pass_score);
        dest.writeString(this.exam_begin_time);
        dest.writeString(this.is_switch);
        dest.writeInt(this.switch_times);
        dest.writeString(this.end_time);
        dest.writeInt(this.face_times);
        // writeTypedList writes the count and then each topic's own fields, so the topic layout is
        // embedded inside this one.
        dest.writeTypedList(this.topicList);
    }

    /**
     * Reads in exactly the order written; for example, total_topic is the third int written, so it
     * must be the third int read.
     */
    protected MockExamBegin(Parcel in) {
        this.exam_no = in.readString();
        this.exam_name = in.readString();
        this.limited_time = in.readInt();
        this.exam_status = in.readInt();
        this.total_topic = in.readInt();
        this.total_score = in.readInt();
        this.pass_score = in.readInt();
        this.exam_begin_time = in.readString();
        this.is_switch = in.readString();
        this.switch_times = in.readInt();
        this.end_time = in.readString();
        this.face_times = in.readInt();
        this.topicList = in.createTypedArrayList(MockExamBeginTopic.CREATOR);
    }

    /**
     * Android calls this to rebuild instances from a Parcel and to size arrays of them; it must
     * stay public, static, final and named CREATOR.
     */
    public static final Creator<MockExamBegin> CREATOR = new Creator<MockExamBegin>() {
        @Override
        public MockExamBegin createFromParcel(Parcel source) {
            return new MockExamBegin(source);
        }

        @Override
        public MockExamBegin[] newArray(int size) {
            return new MockExamBegin[size];
        }
    };
}
