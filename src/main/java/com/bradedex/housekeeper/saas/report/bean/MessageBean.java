/*
 * Wraps a list of push messages, each PatrolPushListBean carrying content, title, a read flag,
 * ids, status and type codes. Two constructors fill different subsets of the fields, and the rest
 * keep Java defaults until a setter changes them.
 */
package com.bradedex.housekeeper.saas.report.bean;

import java.util.List;

public class MessageBean {


    private List<PatrolPushListBean> patrolPushList;

    public List<PatrolPushListBean> getPatrolPushList() {
        return patrolPushList;
    }

    public void setPatrolPushList(List<PatrolPushListBean> patrolPushList) {
        this.patrolPushList = patrolPushList;
    }

    /**
     * Declares no no-argument constructor, so code that creates it directly must pick one of the
     * two below.
     */
    public static class PatrolPushListBean {

        private String content;
        private String title;
        private int isRead;
        private boolean isNewMessage;
        private int msgId;
        private int status;
        private int messgaeType;

        private int dunType;

        /**
         * Set only through setDunRemindId; neither constructor assigns it, so it starts at 0.
         */
        private int dunRemindId;



        /**
         * Sets the new-message flag and status; dunType and dunRemindId stay 0.
         */
        public PatrolPushListBean(String content, String title, int isRead, boolean isNewMessage, int msgId, int status,int messgaeType) {
            this.content = content;
            this.title = title;
            this.isRead = isRead;
            this.isNewMessage = isNewMessage;
            this.msgId = msgId;
            this.status = status;
            this.messgaeType= messgaeType;
        }

        /**
         * Leaves isNewMessage false and status and dunRemindId at 0; the trailing ints are msgId,
         * messgaeType and dunType in that order, so ("c", "t", 0, 5, 2, 1) gives msgId 5,
         * messgaeType 2 and dunType 1.
         */
        public PatrolPushListBean(String content, String title, int isRead, int msgId, int messgaeType,int dunType) {
            this.content = content;
            this.title = title;
            this.isRead = isRead;
            this.msgId = msgId;
            this.messgaeType= messgaeType;
            this.dunType = dunType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        /**
         * In JavaBean naming this boolean getter and setter pair form the property newMessage, not
         * isNewMessage.
         */
        public boolean isNewMessage() {
            return isNewMessage;
        }

        public void setNewMessage(boolean newMessage) {
            isNewMessage = newMessage;
        }

        public int getMsgId() {
            return msgId;
        }

        public void setMsgId(int msgId) {
            this.msgId = msgId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getMessgaeType() {
            return messgaeType;
        }

        public void setMessgaeType(int messgaeType) {
            this.messgaeType = messgaeType;
        }

        public int getDunType() {
            return dunType;
        }

        public void setDunType(int dunType) {
            this.dunType = dunType;
        }

        public int getDunRemindId() {
            return dunRemindId;
        }

        public void setDunRemindId(int dunRemindId) {
            this.dunRemindId = dunRemindId;
        }
    }
}
