/*
 * Holds a paged list of message records: list wraps the page counters and the record list, and
 * each ListBean is one record whose fields are all strings except the integer isRead.
 */
package com.bradedex.housekeeper.bean;

import java.util.List;

public class PeopleMsgListEntity {

    public PeopleMsgPageBean list;

    public class PeopleMsgPageBean {

        public Object pageIndexList;
        public int pages;
        public int total;
        public int pageNum;
        public int pageSize;
        public int currentSize;
        public List<ListBean> list;

    }

    public static class ListBean {

        public String createTime;
        public int isRead;
        public String msgId;
        public String personnelName;
        public String handleComment;
        public String handleTime;
        public String videoUrl;
        public String notAppearOften;
    }
}
