/*
 * Holds one record linking an exam and a staff member. It also records who checked it and when,
 * good and bad counters and flags, a promotion type and number, and post, attachment, company and
 * department names. It is a plain data object with only getters and setters, so no field is
 * derived from another and every value is exactly what a caller set. Ints read as 0 and strings as
 * null until set.
 */
package com.bradedex.housekeeper.exam.bean;

public class HandAppreciateInfo {

    /**
     * Each number is stored beside its name (exam_no with exam_name, staff_no with staff_name),
     * and nothing keeps a name in step with its number.
     */
    private String exam_no;
    private String exam_name;
    private String staff_no;
    private String staff_name;
    /**
     * check_time is a raw string; no parsing or time-zone handling happens here.
     */
    private String check_time;
    private String check_no;
    private String check_name;
    /**
     * The counters and the is_good/is_bad flags are independent ints. Setting a flag never changes
     * a counter, so a caller that changes one must update the other itself if they are to agree.
     */
    private int good_num;
    private int bad_num;
    private int is_good;
    private int is_bad;
    /**
     * promote_type is an int with no range check and promote_no is a string; nothing here ties one
     * to the other.
     */
    private int promote_type;
    private String promote_no;

    private String post_name;
    /**
     * attach_no and attach_img are stored separately; the image string is not derived from the
     * attachment number.
     */
    private String attach_no;
    private String attach_img;//课件图片

    private String company_name;
    private String check_dept_name;

    public String getCheck_dept_name() {
        return check_dept_name;
    }

    public void setCheck_dept_name(String check_dept_name) {
        this.check_dept_name = check_dept_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getAttach_no() {
        return attach_no;
    }

    public void setAttach_no(String attach_no) {
        this.attach_no = attach_no;
    }

    public String getAttach_img() {
        return attach_img;
    }

    public void setAttach_img(String attach_img) {
        this.attach_img = attach_img;
    }

    public String getPost_name() {
        return post_name;
    }

    public void setPost_name(String post_name) {
        this.post_name = post_name;
    }

    public String getPromote_no() {
        return promote_no;
    }

    public void setPromote_no(String promote_no) {
        this.promote_no = promote_no;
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

    public String getStaff_no() {
        return staff_no;
    }

    public void setStaff_no(String staff_no) {
        this.staff_no = staff_no;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getCheck_no() {
        return check_no;
    }

    public void setCheck_no(String check_no) {
        this.check_no = check_no;
    }

    public String getCheck_name() {
        return check_name;
    }

    public void setCheck_name(String check_name) {
        this.check_name = check_name;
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

    public int getPromote_type() {
        return promote_type;
    }

    public void setPromote_type(int promote_type) {
        this.promote_type = promote_type;
    }
}
