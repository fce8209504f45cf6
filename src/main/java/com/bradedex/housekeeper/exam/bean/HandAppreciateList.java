/*
 * One recommended practical-exam case (api/promote/list): whose exam it is, who checked it and
 * when, its like and dislike counts, whether it is promoted (promote_type 1) and whether the
 * current user liked (is_good 1) or disliked (is_bad 1) it. promote_no opens its detail.
 */
package com.bradedex.housekeeper.exam.bean;

public class HandAppreciateList {
    private String promote_no;
    private String staff_name;
    private String exam_name;
    private String check_name;
    private String check_time;
    private int good_num;
    private int bad_num;
    private int promote_type;
    private int is_good;
    private int is_bad;

    public String getPromote_no() {
        return promote_no;
    }

    public void setPromote_no(String promote_no) {
        this.promote_no = promote_no;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public String getExam_name() {
        return exam_name;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public String getCheck_name() {
        return check_name;
    }

    public void setCheck_name(String check_name) {
        this.check_name = check_name;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public int getGood_num() {
        return good_num;
    }

    public void setGood_num(int good_num) {
        this.good_num = good_num;
    }

    public int getBad_num() {
        return bad_num;
    }

    public void setBad_num(int bad_num) {
        this.bad_num = bad_num;
    }

    public int getPromote_type() {
        return promote_type;
    }

    public void setPromote_type(int promote_type) {
        this.promote_type = promote_type;
    }

    public int getIs_good() {
        return is_good;
    }

    public void setIs_good(int is_good) {
        this.is_good = is_good;
    }

    public int getIs_bad() {
        return is_bad;
    }

    public void setIs_bad(int is_bad) {
        this.is_bad = is_bad;
    }
}
