/*
 * Holds the full detail of an exam sitting: standardization flags controlling which papers may be
 * viewed, the face-capture allowance, the exam's identity, limits and totals, this attempt's
 * score, counters and times, and both the topics (as MockExamBeginTopic) and the submitted answers
 * (as ExamAnswerVo). It is a plain mutable bean with no Parcelable support and no
 * logic beyond getters and setters. The two lists are independent; nothing here links an answer to
 * its topic except the topic_no each answer carries.
 */
package com.bradedex.housekeeper.exam.bean;

import java.util.List;

/**
 * 答题短
 */
public class TheoryDetail {

    /*是否为标准化试卷   0:非标准化   1:标准化*/
    private int is_stand;
    /*标准化-总开关*/
    private int is_exam_end;
    /*标准化-是否可以查看答案卷   (0:关闭 1:开启)*/
    private int is_answer_paper;
    /*标准化-是否可以查看对错卷  （0:关闭 1:开启）*/
    private int is_right_paper;
    /*标准化-是否可以查看得分卷   (0:关闭 1:开启)*/
    private int is_score_paper;
    /*标准化-是否可以查看题目卷   (0:关闭 1:开启)*/
    private int is_topic_paper;
    /*标准化-考试是否可以查看答案卷   (0:关闭 1:开启)*/
    private int is_answer_exam;
    /*标准化-考试是否可以查看对错卷  （0:关闭 1:开启）*/
    private int is_right_exam;
    /*标准化-考试是否可以查看得分卷   (0:关闭 1:开启)*/
    private int is_score_exam;
    /*标准化-考试是否可以查看题目卷   (0:关闭 1:开启)*/
    private int is_topic_exam;
    /*标准化-可以抓拍次数  */
    private int face_times = 3;

    /*考试时间*/
    private int limited_time;
    /*考试名称*/
    private String exam_name;
    /*考试编号*/
    private String exam_no;
    /*考试状态*/
    private int exam_status;
    /*共多少题*/
    private int total_topic;
    /*共多少分*/
    private int total_score;
    /*及格分数*/
    private int pass_score;
    /*得分*/
    private int score;
    /*对了多少题*/
    private int right_num;
    /*考试次数*/
    private int make_up_times;
    /*现在是第几次考试*/
    private int exam_num;
    //开始考试时间
    private String exam_begin_time;
    //考试结束时间
    private String exam_end_time;

    /**
     * Shares the topic type used to start a mock exam, so each question carries its own
     * respondence, right and per-option selected state.
     */
    private List<MockExamBeginTopic> topicList;

    /**
     * Reuses the submission answer type; like topicList, it is null until set because neither list
     * is initialized.
     */
    private List<ExamAnswerVo> answerList;

    /**
     * Returns the raw master-switch value without combining it with the per-paper flags.
     */
    public int getIs_exam_end() {
        return is_exam_end;
    }

    public void setIs_exam_end(int is_exam_end) {
        this.is_exam_end = is_exam_end;
    }

    /**
     * The *_paper flags and the *_exam flags further down are two separate sets of four, each 0
     * closed and 1 open; nothing here keeps them consistent with each other or with is_stand.
     */
    public int getIs_score_paper() {
        return is_score_paper;
    }

    public void setIs_score_paper(int is_score_paper) {
        this.is_score_paper = is_score_paper;
    }

    public int getIs_right_paper() {
        return is_right_paper;
    }

    public void setIs_right_paper(int is_right_paper) {
        this.is_right_paper = is_right_paper;
    }

    public int getIs_topic_paper() {
        return is_topic_paper;
    }

    public void setIs_topic_paper(int is_topic_paper) {
        this.is_topic_paper = is_topic_paper;
    }

    public int getIs_answer_paper() {
        return is_answer_paper;
    }

    public void setIs_answer_paper(int is_answer_paper) {
        this.is_answer_paper = is_answer_paper;
    }

    public List<MockExamBeginTopic> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<MockExamBeginTopic> topicList) {
        this.topicList = topicList;
    }

    public List<ExamAnswerVo> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<ExamAnswerVo> answerList) {
        this.answerList = answerList;
    }

    /**
     * The only field with a nonzero default: a new instance reports 3 until setFace_times
     * overrides it, whereas MockExamBegin's face_times starts at 0.
     */
    public int getFace_times() {
        return face_times;
    }

    public void setFace_times(int face_times) {
        this.face_times = face_times;
    }

    public int getIs_score_exam() {
        return is_score_exam;
    }

    public void setIs_score_exam(int is_score_exam) {
        this.is_score_exam = is_score_exam;
    }

    public int getIs_right_exam() {
        return is_right_exam;
    }

    public void setIs_right_exam(int is_right_exam) {
        this.is_right_exam = is_right_exam;
    }

    public int getIs_topic_exam() {
        return is_topic_exam;
    }

    public void setIs_topic_exam(int is_topic_exam) {
        this.is_topic_exam = is_topic_exam;
    }

    public int getIs_answer_exam() {
        return is_answer_exam;
    }

    public void setIs_answer_exam(int is_answer_exam) {
        this.is_answer_exam = is_answer_exam;
    }

    /**
     * 0 marks a non-standardized paper and 1 a standardized one; the standardized flags are stored
     * whatever this value is.
     */
    public int getIs_stand() {
        return is_stand;
    }

    public void setIs_stand(int is_stand) {
        this.is_stand = is_stand;
    }

    /**
     * No unit is stated on this class; HandInfo documents its field of the same name in minutes.
     */
    public int getLimited_time() {
        return limited_time;
    }

    public void setLimited_time(int limited_time) {
        this.limited_time = limited_time;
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

    public int getExam_status() {
        return exam_status;
    }

    public void setExam_status(int exam_status) {
        this.exam_status = exam_status;
    }

    public int getTotal_topic() {
        return total_topic;
    }

    public void setTotal_topic(int total_topic) {
        this.total_topic = total_topic;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public int getPass_score() {
        return pass_score;
    }

    public void setPass_score(int pass_score) {
        this.pass_score = pass_score;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getRight_num() {
        return right_num;
    }

    public void setRight_num(int right_num) {
        this.right_num = right_num;
    }

    /**
     * make_up_times is the number of attempts and exam_num the current one, so exam_num 2 with
     * make_up_times 3 reads as the second of three; no check keeps exam_num within make_up_times.
     */
    public int getMake_up_times() {
        return make_up_times;
    }

    public void setMake_up_times(int make_up_times) {
        this.make_up_times = make_up_times;
    }

    public int getExam_num() {
        return exam_num;
    }

    public void setExam_num(int exam_num) {
        this.exam_num = exam_num;
    }

    /**
     * Times stay as strings in whatever format they arrive in; nothing here parses or compares
     * them.
     */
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

}
