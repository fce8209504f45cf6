/*
 * Holds one notice for a staff member: its number, type code, title, a data number, read state,
 * and send and read times. getNoticeTypeName maps the type code to a display label; every other
 * member only stores and returns a value.
 */
package com.bradedex.housekeeper.exam.bean;

public class ExamNotification {

    private String notice_no;
    private String staff_no;
    private int notice_type;
    private String notice_title;
    private String data_no;
    /**
     * Kept as an int and never interpreted here, so reading it as read or unread is left to
     * callers.
     */
    private int is_read;
    private String send_time;
    private String read_time;

    public String getNotice_no() {
        return notice_no;
    }

    public void setNotice_no(String notice_no) {
        this.notice_no = notice_no;
    }

    public String getStaff_no() {
        return staff_no;
    }

    public void setStaff_no(String staff_no) {
        this.staff_no = staff_no;
    }

    public int getNotice_type() {
        return notice_type;
    }

    public void setNotice_type(int notice_type) {
        this.notice_type = notice_type;
    }

    /**
     * Switches on notice_type: 1 to 4 give the courseware study, mock exam, theory exam and
     * practical exam labels. Every other value, including the default 0 of an unset field, gives
     * the practical appreciation label.
     */
    public String getNoticeTypeName() {
        switch (this.notice_type) {
            case 1:
                return "课件学习";
            case 2:
                return "模拟考试";
            case 3:
                return "理论考试";
            case 4:
                return "实操考试";
            default:
                return "实操赏析";
        }
    }

    public String getNotice_title() {
        return notice_title;
    }

    public void setNotice_title(String notice_title) {
        this.notice_title = notice_title;
    }

    public String getData_no() {
        return data_no;
    }

    public void setData_no(String data_no) {
        this.data_no = data_no;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getRead_time() {
        return read_time;
    }

    public void setRead_time(String read_time) {
        this.read_time = read_time;
    }
}
