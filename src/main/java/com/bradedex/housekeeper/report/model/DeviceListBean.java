/*
 * Public-field model of a paged list reply whose rows reuse NodeActionBean.ValueListBean. Paging
 * info appears twice, inside data as pageNum, pageSize and pages, and at top level as page and
 * size. Neither copy is derived from the other.
 */
package com.bradedex.housekeeper.report.model;

import java.util.List;

public class DeviceListBean {

    public int code;
    public DataBean data;
    public PageInfoBeanX pageInfo;
    public String msg;


    public static class DataBean {

        public PageInfoBean pageInfo;
        public List<NodeActionBean.ValueListBean> list;


        public static class PageInfoBean {
            /**
             * pageNum : 1
             * pageSize : 10
             * total : 1
             * pages : 1
             * currentSize : 1
             */

            public int pageNum;
            public int pageSize;
            public int total;
            public int pages;
            public int currentSize;

        }
    }

    public static class PageInfoBeanX {
        /**
         * page : 1
         * size : 5
         * total : 1
         */

        public int page;
        public int size;
        public int total;


    }
}
