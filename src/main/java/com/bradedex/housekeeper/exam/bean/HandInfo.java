/*
 * Holds one phone-application record for a practical assessment: the application's id, status code
 * and validity window, plus the linked assessment's number, name, minute limit, schedule and exam
 * status. It is a plain mutable bean with no logic, so every value is stored and returned exactly
 * as set, and times stay as unparsed strings.
 */
package com.bradedex.housekeeper.exam.bean;

/**
 * 实操考核手机申请信息
 */
public class HandInfo {

    /**申请id*/
    private String attach_no;
    /**申请状态：1待申请
     2待审核
     3审核通过
     4审核不通过*/
    private int check_status;
    /**申请时间：申请时间*/
    private String begin_time;
    /**到期时间：审核有效期*/
    private String end_time;
    /**考核编号*/
    private String exam_no;
    /**考核名称*/
    private String exam_name;
    /**答题时间：单位（分钟）*/
    private int limited_time;
    /**开始时间*/
    private String exam_begin_time;
    /**结束时间*/
    private String exam_end_time;
    /**考试状态：1待考试
     2已开考
     3缺席
     4考试中
     5未通过
     6通过*/
    private int exam_status;

    /**附件id*/
    private String attach_img;

    /**是否标准化考试（0不是，1是）*/
    private int is_stand;

    /**
     * Returns the raw flag, 0 for not standardized and 1 for standardized; the setter checks
     * nothing, so any int stored is returned as is.
     */
    public int getIs_stand() {
        return is_stand;
    }

    public void setIs_stand(int is_stand) {
        this.is_stand = is_stand;
    }

    /**
     * Holds application status 1 to 4 as listed at the field; the setter does no range check, and
     * a fresh bean reads 0, which matches none of those codes.
     */
    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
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

    /**
     * The limit is stored in minutes; nothing here converts it to seconds or milliseconds.
     */
    public int getLimited_time() {
        return limited_time;
    }

    public void setLimited_time(int limited_time) {
        this.limited_time = limited_time;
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

    /**
     * Exam status codes 1 to 6 are a separate scale from check_status, so a value of 3 means
     * absent here but approved in check_status.
     */
    public int getExam_status() {
        return exam_status;
    }

    public void setExam_status(int exam_status) {
        this.exam_status = exam_status;
    }

}
