package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;
import java.util.List;

public class PublicityMessageBean implements Serializable {
    private List<ContentBosBean> contentBos;
    private String sendTime;

    public List<ContentBosBean> getContentBos() {
        return contentBos;
    }

    public void setContentBos(List<ContentBosBean> contentBos) {
        this.contentBos = contentBos;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public static class ContentBosBean implements Serializable {
        private String contentId;
        private String title;

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class ContentBoBean implements Serializable {
    }
}
