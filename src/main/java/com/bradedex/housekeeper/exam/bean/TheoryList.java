/*
 * One row of the theory exam list (api/examTheory/list): exam number and name, the
 * window it can be taken in (begin_time/end_time, "yyyy-MM-dd HH:mm:ss") and its time limit in minutes.
 */
package com.bradedex.housekeeper.exam.bean;

public class TheoryList {
    private String exam_no;
    private String exam_name;
    private String begin_time;
    private String end_time;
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

    public String getLimited_time() {
        return limited_time;
    }

    public void setLimited_time(String limited_time) {
        this.limited_time = limited_time;
    }
}
