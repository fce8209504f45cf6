/*
 * Holds one theory-exam record from the record lists; only exam_name and finish have chainable
 * setters that return this, and the other setters return nothing.
 */
package com.bradedex.housekeeper.exam.bean;

public class TheoryExamRecord {

    private String exam_name;
    private int is_stand;
    private String exam_no;
    private int check_status;
    private boolean finish;

    public int getIs_stand() {
        return is_stand;
    }

    public void setIs_stand(int is_stand) {
        this.is_stand = is_stand;
    }

    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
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

    public TheoryExamRecord setExam_name(String exam_name) {
        this.exam_name = exam_name;
        return this;
    }

    /**
     * Passes only when is_stand is exactly 1. Any other value reads as not passed, including 0, 2
     * and the default 0 of a field that was never set.
     */
    public boolean isSuccess() {
        return is_stand == 1;
    }

    public boolean isFinish() {
        return finish;
    }

    public TheoryExamRecord setFinish(boolean finish) {
        this.finish = finish;
        return this;
    }
}
