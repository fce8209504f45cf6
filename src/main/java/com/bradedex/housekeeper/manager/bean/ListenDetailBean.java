package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;
import java.util.List;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpAddUrgeBean;

public class ListenDetailBean implements Serializable {
    private String proprietorClaim;
    private String interviewNote;
    private String proprietorOpinion;
    private List<ProprietorBean> proprietorList;
    private String listenId;
    private List<HttpAddUrgeBean.JhkAskpaymentDunFilePo> fileList;
    private int listenType;
    private String listenProprietorName;
    private String listenProprietorPhone;
    private String completionTime;
    private String housekeeperUserName;
    private String score;
    private String dissatisfyReason;

    public String getProprietorClaim() {
        return proprietorClaim;
    }

    public void setProprietorClaim(String proprietorClaim) {
        this.proprietorClaim = proprietorClaim;
    }

    public String getInterviewNote() {
        return interviewNote;
    }

    public void setInterviewNote(String interviewNote) {
        this.interviewNote = interviewNote;
    }

    public String getProprietorOpinion() {
        return proprietorOpinion;
    }

    public void setProprietorOpinion(String proprietorOpinion) {
        this.proprietorOpinion = proprietorOpinion;
    }

    public List<ProprietorBean> getProprietorList() {
        return proprietorList;
    }

    public void setProprietorList(List<ProprietorBean> proprietorList) {
        this.proprietorList = proprietorList;
    }

    public String getListenId() {
        return listenId;
    }

    public void setListenId(String listenId) {
        this.listenId = listenId;
    }

    public List<HttpAddUrgeBean.JhkAskpaymentDunFilePo> getFileList() {
        return fileList;
    }

    public void setFileList(List<HttpAddUrgeBean.JhkAskpaymentDunFilePo> fileList) {
        this.fileList = fileList;
    }

    public int getListenType() {
        return listenType;
    }

    public void setListenType(int listenType) {
        this.listenType = listenType;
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

    public String getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(String completionTime) {
        this.completionTime = completionTime;
    }

    public String getHousekeeperUserName() {
        return housekeeperUserName;
    }

    public void setHousekeeperUserName(String housekeeperUserName) {
        this.housekeeperUserName = housekeeperUserName;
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

    public static class ProprietorBean implements Serializable {
        private String avatar;
        private String proprietorName;
        private String birthday;
        private String professionName;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getProprietorName() {
            return proprietorName;
        }

        public void setProprietorName(String proprietorName) {
            this.proprietorName = proprietorName;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getProfessionName() {
            return professionName;
        }

        public void setProfessionName(String professionName) {
            this.professionName = professionName;
        }
    }
}
