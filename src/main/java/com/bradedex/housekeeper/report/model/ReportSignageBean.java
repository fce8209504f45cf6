/*
 * Wraps a list of signboard entries inside a data object; each entry holds an id, names, a code, a
 * status and flags.
 */
package com.bradedex.housekeeper.report.model;

import java.util.List;

public class ReportSignageBean {

    public DataBean data;

    public static class DataBean {

        public List<ListBean> list;

        public static class ListBean {
            /**
             * isNewAdd 为 true 标志是 刚添加的
             */
            public int overTimeStatus;
            public String id;
            public String setBoardName;
            public String boardCode;
            public boolean isNewAdd;
            /**
             * Stays false unless set, since boolean fields default to false.
             */
            public boolean notCanAdd;
            public String boardStatus;
        }
    }
}
