/*
 * One row of the mock exam list (api/examMock/list): exam number, name and time limit in minutes.
 */
package com.bradedex.housekeeper.exam.bean;

public class MockList {
    private String exam_no;
    private String exam_name;
    private String limited_time;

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
}
