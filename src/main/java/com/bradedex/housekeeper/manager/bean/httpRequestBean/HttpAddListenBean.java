/*
 * Holds the values of one request about a listen visit to a house: the housekeeper's name and id,
 * the house and proprietor, the type, score and reasons, a list of problems and a list of file
 * attachments. Every accessor only reads or writes its field, with no checks or conversion. A
 * field left unset stays null, except the int id inside ProblemListBean, which stays 0. The
 * attachment type comes from HttpAddUrgeBean, so a change to that nested class also reaches this
 * bean.
 */
package com.bradedex.housekeeper.manager.bean.httpRequestBean;

import java.util.List;

public class HttpAddListenBean {

    private String housekeeperUserName;
    private String housekeeperUserId;
    private String housesCode;
    /**
     * The list is stored by reference and the getter hands back that same list, so a caller who
     * adds to it afterwards changes this bean's contents.
     */
    private List<ProblemListBean> problemList;
    /**
     * Proprietor code, name and phone are set independently, and nothing here checks that they
     * describe the same person.
     */
    private String listenProprietorCode;
    private String listenProprietorName;
    private String listenProprietorPhone;
    /**
     * A boxed Integer, so an unset type stays null rather than 0, and unboxing it into an int
     * would throw NullPointerException.
     */
    private Integer listenType;
    /**
     * Kept as a String, so this class does no parsing or range check on the score.
     */
    private String score;
    private String dissatisfyReason;
    private String proprietorOpinion;
    private String listenId;
    /**
     * The field keeps an underscore while its accessors are getCompletionTime and
     * setCompletionTime. Code that reads fields sees completion_time, and code that reads bean
     * properties sees completionTime.
     */
    private String completion_time;
    /**
     * The element type is nested in HttpAddUrgeBean and is also used by HttpAddUrgeOldBean, so
     * altering it touches all three beans.
     */
    private List<HttpAddUrgeBean.JhkAskpaymentDunFilePo> fileList;

    public String getHousekeeperUserName() {
        return housekeeperUserName;
    }

    public void setHousekeeperUserName(String housekeeperUserName) {
        this.housekeeperUserName = housekeeperUserName;
    }

    public String getHousekeeperUserId() {
        return housekeeperUserId;
    }

    public void setHousekeeperUserId(String housekeeperUserId) {
        this.housekeeperUserId = housekeeperUserId;
    }

    public String getHousesCode() {
        return housesCode;
    }

    public void setHousesCode(String housesCode) {
        this.housesCode = housesCode;
    }

    public List<ProblemListBean> getProblemList() {
        return problemList;
    }

    public void setProblemList(List<ProblemListBean> problemList) {
        this.problemList = problemList;
    }

    public String getListenProprietorCode() {
        return listenProprietorCode;
    }

    public void setListenProprietorCode(String listenProprietorCode) {
        this.listenProprietorCode = listenProprietorCode;
    }

    public String getListenProprietorName() {
        return listenProprietorName;
    }

    public void setListenProprietorName(String listenProprietorName) {
        this.listenProprietorName = listenProprietorName;
    }

    public String getListenProprietorPhone() {
        return listenProprietorPhone;
    }

    public void setListenProprietorPhone(String listenProprietorPhone) {
        this.listenProprietorPhone = listenProprietorPhone;
    }

    public Integer getListenType() {
        return listenType;
    }

    public void setListenType(Integer listenType) {
        this.listenType = listenType;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getDissatisfyReason() {
        return dissatisfyReason;
    }

    public void setDissatisfyReason(String dissatisfyReason) {
        this.dissatisfyReason = dissatisfyReason;
    }

    public String getProprietorOpinion() {
        return proprietorOpinion;
    }

    public void setProprietorOpinion(String proprietorOpinion) {
        this.proprietorOpinion = proprietorOpinion;
    }

    public String getListenId() {
        return listenId;
    }

    public void setListenId(String listenId) {
        this.listenId = listenId;
    }

    /**
     * A static nested holder for one problem row, so it can be built without an enclosing instance
     * and keeps no link back to it.
     */
    public static class ProblemListBean {
        /**
         * A primitive int, so a problem built without a setProblemId call carries id 0.
         */
        private int problemId;
        private String problemContent;

        public int getProblemId() {
            return problemId;
        }

        public void setProblemId(int problemId) {
            this.problemId = problemId;
        }

        public String getProblemContent() {
            return problemContent;
        }

        public void setProblemContent(String problemContent) {
            this.problemContent = problemContent;
        }
    }

    public String getCompletionTime() {
        return completion_time;

    }

    public void setCompletionTime(String completion_time) {
        this.completion_time = completion_time;
    }

    public List<HttpAddUrgeBean.JhkAskpaymentDunFilePo> getFileList() {
        return fileList;
    }

    public void setFileList(List<HttpAddUrgeBean.JhkAskpaymentDunFilePo> fileList) {
        this.fileList = fileList;
    }
}
