/*
 * Carries one exam session: eleven string fields describing the exam and its timing, plus child
 * lists of topics, attachments and recorded answers. It implements Parcelable so the whole tree
 * can be passed between Android components. writeToParcel and the Parcel constructor must list
 * fields in the same order, because a Parcel is read back by position with no field names. Each
 * child list is written with its element type's own writeToParcel and rebuilt with that type's
 * CREATOR, so all four classes must stay in step when a field changes.
 */
package com.bradedex.housekeeper.exam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseExamBegin implements Parcelable {

    private String no;
    private String staff_no;
    private String exam_no;
    private String type;
    private String title;
    private String content;
    private String study;
    /**
     * Status and the three time fields are kept as raw strings. Nothing here parses or compares
     * them, so any format checks belong to the caller.
     */
    private String exam_status;
    private String begin_time;
    private String end_time;
    private String create_time;
    /**
     * Any of these lists may be null. writeTypedList records a null list as length -1 and
     * createTypedArrayList turns that back into null, so null survives a round trip; an empty list
     * comes back as an empty ArrayList.
     */
    private List<CourseExamBeginTopic> topicList;
    private List<CourseExamBeginAttach> attachList;
    private List<CourseExamBeginAnswer> answerList;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStudy() {
        return study;
    }

    public void setStudy(String study) {
        this.study = study;
    }

    public String getExam_status() {
        return exam_status;
    }

    public void setExam_status(String exam_status) {
        this.exam_status = exam_status;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<CourseExamBeginTopic> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<CourseExamBeginTopic> topicList) {
        this.topicList = topicList;
    }

    public List<CourseExamBeginAttach> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<CourseExamBeginAttach> attachList) {
        this.attachList = attachList;
    }

    public List<CourseExamBeginAnswer> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<CourseExamBeginAnswer> answerList) {
        this.answerList = answerList;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.no);
        dest.writeString(this.staff_no);
        dest.writeString(this.exam_no);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.study);
        dest.writeString(this.exam_status);
        dest.writeString(this.begin_time);
        dest.writeString(this.end_time);
        dest.writeString(this.create_time);
        // Topics, attachments and answers are written last and in this order, and the constructor
        // reads them back with the matching CREATORs in that same order.
        dest.writeTypedList(this.topicList);
        dest.writeTypedList(this.attachList);
        dest.writeTypedList(this.answerList);
    }

    public CourseExamBegin() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Reordering one side without the
     * other shifts every later string into the wrong field. Rebuilt lists are ArrayList instances
     * whatever list type was written.
     */
    protected CourseExamBegin(Parcel in) {
        this.no = in.readString();
        this.staff_no = in.readString();
        this.exam_no = in.readString();
        this.type = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.study = in.readString();
        this.exam_status = in.readString();
        this.begin_time = in.readString();
        this.end_time = in.readString();
        this.create_time = in.readString();
        this.topicList = in.createTypedArrayList(CourseExamBeginTopic.CREATOR);
        this.attachList = in.createTypedArrayList(CourseExamBeginAttach.CREATOR);
        this.answerList = in.createTypedArrayList(CourseExamBeginAnswer.CREATOR);
    }

    public static final Creator<CourseExamBegin> CREATOR = new Creator<CourseExamBegin>() {
        @Override
        public CourseExamBegin createFromParcel(Parcel source) {
            return new CourseExamBegin(source);
        }

        @Override
        public CourseExamBegin[] newArray(int size) {
            return new CourseExamBegin[size];
        }
    };
}
