/*
 * Wraps a single Serializable data record made of public String fields. These cover a message, a
 * person, handling details, a project, a room and a last appearance, plus two lists of urls. Every
 * scalar field is plain text, including the times and isRead, so any parsing or comparison happens
 * in callers. The outer class itself is not Serializable.
 */
package com.bradedex.housekeeper.bean;

import java.io.Serializable;
import java.util.List;

public class PeopleInfoEntity {


    public DataBean data;

    public static class DataBean implements Serializable {

        public String msgId;
        public String createTime;
        public String msgUrl;
        public String personnelId;
        public String personnelName;
        public String alarmTime;
        public String handleUser;
        public String handleTime;
        public String handleUserName;
        public String handle;
        public String handleUrl;
        public String handleComment;
        public String projectName;
        public String ruleType;
        public String lastAppearTime;
        public String roomNumber;
        public String mob;
        public String isRead;
        public String lastAppearChannel;
        public String lastAppearChannelName;
        public String videoUrl;
        public String notAppearOften;
        public String faceAddress;
        /**
         * msgUrls and handleUrls sit beside the single msgUrl and handleUrl fields, and nothing
         * here keeps each url in step with its list.
         */
        public List<String> msgUrls;
        public List<String> handleUrls;
    }
}
