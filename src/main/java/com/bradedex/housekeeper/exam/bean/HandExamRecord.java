/*
 * Holds an exam's name, number, a finish flag and two int status values.
 */
package com.bradedex.housekeeper.exam.bean;

public class HandExamRecord {
    private String exam_name;
    private String exam_no;
    private boolean finish;
    /**
     * is_stand and check_status read 0 until set.
     */
    private int is_stand;
    private int check_status;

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

    /**
     * Returns this so calls can be chained, as setFinish does. The other setters return void, so a
     * chain must end before setIs_stand, setCheck_status or setExam_no.
     */
    public HandExamRecord setExam_name(String exam_name) {
        this.exam_name = exam_name;
        return this;
    }

    public boolean isFinish() {
        return finish;
    }

    public HandExamRecord setFinish(boolean finish) {
        this.finish = finish;
        return this;
    }
}
