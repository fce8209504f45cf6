/*
 * Holds the result of a finished mock exam: identity and limits, start and end time, the score and
 * number of correct answers, the attempt and round counters, and four int flags for which result
 * papers may be shown. It is Parcelable so the result can pass between Android components;
 * writeToParcel and the Parcel constructor list all seventeen fields in one fixed order that both
 * sides must keep in step. Unlike MockExamBegin it carries no topic list, only totals.
 */
package com.bradedex.housekeeper.exam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 模考考试结束bean
 */
public class MockExamEnd implements Parcelable {

    private String exam_no;
    private String exam_name;
    private int limited_time;
    private int exam_status;
    private int total_topic;
    private int total_score;
    private int pass_score;
    private String exam_begin_time;
    private String exam_end_time;
    /**
     * score and right_num are stored as received; nothing here derives them from topics or checks
     * them against total_score or total_topic.
     */
    private int score;
    private int right_num;
    //考试次数
    private int make_up_times;
    /* 考试轮次 */
    private int exam_num;
    /* 是否是得分卷*/
    private int is_score_paper;
    /* 是否是对错卷*/
    private int is_right_paper;
    /* 是否是题目卷*/
    private int is_topic_paper;
    /* 是否是答案卷*/
    private int is_answer_paper;

    /**
     * The four paper flags are plain ints that this class does not interpret, and an unset flag
     * reads 0; TheoryDetail documents fields of the same names as 0 closed, 1 open.
     */
    public int getIs_score_paper() {
        return is_score_paper;
    }

    public void setIs_score_paper(int is_score_paper) {
        this.is_score_paper = is_score_paper;
    }

    public int getIs_right_paper() {
        return is_right_paper;
    }

    public void setIs_right_paper(int is_right_paper) {
        this.is_right_paper = is_right_paper;
    }

    public int getIs_topic_paper() {
        return is_topic_paper;
    }

    public void setIs_topic_paper(int is_topic_paper) {
        this.is_topic_paper = is_topic_paper;
    }

    public int getIs_answer_paper() {
        return is_answer_paper;
    }

    public void setIs_answer_paper(int is_answer_paper) {
        this.is_answer_paper = is_answer_paper;
    }

    public int getExam_num() {
        return exam_num;
    }

    public void setExam_num(int exam_num) {
        this.exam_num = exam_num;
    }

    /**
     * make_up_times and exam_num are separate counters, both parceled right after right_num.
     */
    public int getMake_up_times() {
        return make_up_times;
    }

    public void setMake_up_times(int make_up_times) {
        this.make_up_times = make_up_times;
    }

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

    public String getExam_end_time() {
        return exam_end_time;
    }

    public void setExam_end_time(String exam_end_time) {
        this.exam_end_time = exam_end_time;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getRight_num() {
        return right_num;
    }

    public void setRight_num(int right_num) {
        this.right_num = right_num;
    }

    /**
     * Leaves ints at 0 and strings null until setters fill them.
     */
    public MockExamEnd() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.exam_no);
        dest.writeString(this.exam_name);
        dest.writeInt(this.limited_time);
        dest.writeInt(this.exam_status);
        dest.writeInt(this.total_topic);
        dest.writeInt(this.total_score);
        dest.writeInt(this.pass_score);
        dest.writeString(this.exam_begin_time);
        dest.writeString(this.exam_end_time);
        dest.writeInt(this.score);
        dest.writeInt(this.right_num);
        // The attempt counters and the four paper flags follow the score, all as ints.
        dest.writeInt(this.make_up_times);
        dest.writeInt(this.exam_num);
        dest.writeInt(this.is_score_paper);
        dest.writeInt(this.is_right_paper);
        dest.writeInt(this.is_topic_paper);
        dest.writeInt(this.is_answer_paper);
    }

    /**
     * Mirrors writeToParcel field for field; adjacent fields of the same type mean a reorder would
     * not fail but would swap values, for example score and right_num.
     */
    protected MockExamEnd(Parcel in) {
        this.exam_no = in.readString();
        this.exam_name = in.readString();
        this.limited_time = in.readInt();
        this.exam_status = in.readInt();
        this.total_topic = in.readInt();
        this.total_score = in.readInt();
        this.pass_score = in.readInt();
        this.exam_begin_time = in.readString();
        this.exam_end_time = in.readString();
        this.score = in.readInt();
        this.right_num = in.readInt();
        this.make_up_times = in.readInt();
        this.exam_num = in.readInt();
        this.is_score_paper = in.readInt();
        this.is_right_paper = in.readInt();
        this.is_topic_paper = in.readInt();
        this.is_answer_paper = in.readInt();
    }

    /**
     * Android calls this to rebuild a result from a Parcel and to size arrays of results.
     */
    public static final Creator<MockExamEnd> CREATOR = new Creator<MockExamEnd>() {
        @Override
        public MockExamEnd createFromParcel(Parcel source) {
            return new MockExamEnd(source);
        }

        @Override
        public MockExamEnd[] newArray(int size) {
            return new MockExamEnd[size];
        }
    };
}
