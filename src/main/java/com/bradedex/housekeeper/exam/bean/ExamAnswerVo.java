/*
 * Holds one answer to submit for a topic: staff, exam and topic numbers, the answer text and a
 * correctness flag. It mirrors CourseExamBeginAnswer but keeps is_right as an int, and it has no
 * creation time and no Parcelable support.
 */
package com.bradedex.housekeeper.exam.bean;

public class ExamAnswerVo {
    /**
     * staff_no : 考生唯一编码
     * exam_no : 考试唯一编码
     * topic_no : 考试题目编码
     * answer : 题目答案，多答案用逗号分割
     * is_right : 是否正确（1是0否）
     */

    private String staff_no;
    private String exam_no;
    private String topic_no;
    private String answer;
    /**
     * Being an int, this reads as 0 when never set.
     */
    private int is_right;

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

    public int getIs_right() {
        return is_right;
    }

    public void setIs_right(int is_right) {
        this.is_right = is_right;
    }
}
