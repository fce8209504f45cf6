/*
 * Assembles the data sent when a mock exam ends: session token, staff number and exam number, plus
 * one ExamAnswerVo per answered topic with the given answer, whether it is right, and its score.
 * It is a plain mutable bean with no parceling; TheoryDetail reuses ExamAnswerVo for its own
 * answer list.
 */
package com.bradedex.housekeeper.exam.bean;

import java.util.List;

/**
 * 模考考试结束上报bean
 */
public class PostMockEnd {

    private String token;
    private String staff_no;
    private String exam_no;

    /**
     * Answers keep the order they are added in; nothing here checks that each topic_no appears
     * only once.
     */
    private List<ExamAnswerVo> answerList;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStaff_no() {
        return staff_no;
    }

    public void setStaff_no(String staff_no) {
        this.staff_no = staff_no;
    }

    public String getExam_no() {
        return exam_no;
    }

    public void setExam_no(String exam_no) {
        this.exam_no = exam_no;
    }

    public List<ExamAnswerVo> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<ExamAnswerVo> answerList) {
        this.answerList = answerList;
    }

    /**
     * is_right is a String holding 0 or 1, unlike the boolean right on MockExamBeginTopic, so
     * converting between the two happens outside this class.
     */
    public static class ExamAnswerVo {
        /**
         * topic_no : 答题短考试题id
         * answer : 答案
         * is_right : （0错误，1正确）
         * score : 分数
         */

        private String topic_no;
        private String answer;
        private String is_right;
        /**
         * Points for this one answer, separate from any exam total.
         */
        private int score;

        public String getTopic_no() {
            return topic_no;
        }

        public void setTopic_no(String topic_no) {
            this.topic_no = topic_no;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getIs_right() {
            return is_right;
        }

        public void setIs_right(String is_right) {
            this.is_right = is_right;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }

}
