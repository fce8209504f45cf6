/*
 * A mock exam's summary (api/examMock/info): name, time limit in minutes, number of topics,
 * total and pass scores.
 */
package com.bradedex.housekeeper.exam.bean;

public class MockInfo {
    private String exam_no;
    private String exam_name;
    private String limited_time;
    private String total_topic;
    private String total_score;
    private String pass_score;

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

    public String getLimited_time() {
        return limited_time;
    }

    public void setLimited_time(String limited_time) {
        this.limited_time = limited_time;
    }

    public String getTotal_topic() {
        return total_topic;
    }

    public void setTotal_topic(String total_topic) {
        this.total_topic = total_topic;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getPass_score() {
        return pass_score;
    }

    public void setPass_score(String pass_score) {
        this.pass_score = pass_score;
    }
}
