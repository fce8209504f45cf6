/*
 * Extends MyBaseBean with paging info and a list of flow nodes, each an id and a name.
 */
package com.bradedex.housekeeper.report.model;

import com.bradedex.housekeeper.report.http.MyBaseBean;

import java.util.List;

public class WarnningTypeBean extends MyBaseBean {

    public PageInfoBean pageInfo;
    public List<DataBean> data;

    public static class PageInfoBean {
        public int page;
        public int size;
        /**
         * Typed Object, so any value or null fits here; page and size default to 0.
         */
        public Object total;
    }

    public static class DataBean {
        public String flowNodeId;
        public String flowNodeName;
    }
}
