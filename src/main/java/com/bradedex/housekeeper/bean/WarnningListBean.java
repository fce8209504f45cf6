/*
 * Response holding a page of warning rows: it extends MyBaseBean, with data carrying a count and
 * the rows, and pageInfo carrying page, size and total.
 */
package com.bradedex.housekeeper.bean;

import com.bradedex.housekeeper.report.http.MyBaseBean;
import com.bradedex.housekeeper.report.model.OrderListBean;

import java.util.List;

public class WarnningListBean extends MyBaseBean {

    public DataBean data;
    public PageInfoBean pageInfo;

    public static class DataBean {

        public int count;
        /**
         * Elements are OrderListBean.RowsBean from the report model, so code reading these rows
         * works with that model class.
         */
        public List<OrderListBean.RowsBean> datas;

        public static class DatasBean {

            public String orderId;
            public int isPush;
            public String userTel;
            public String room;
            public int fitRange;
            public int isTurnBook;
            public int sourceId;
            public String reservationTime;
            public String urgentLevel;
            public Object modifer;
            public String founder;
            public String matterUser;
            public Object modifyTime;
            public int projectId;
            public Object helpUser;
            public int isPaid;
            public String submitUser;
            public String pid;
            public String device;
            public String nodeStatus;
            public Object dutyUser;
            public String flowName;
            public String issueNote;
            public String duty;
            public Object icon;
            public String foundTime;
            public List<FlowFilesBean> flowFiles;

            /**
             * Each file entry carries an address, an id, and a type code and sort position as
             * ints; nothing here orders entries by fileSort.
             */
            public static class FlowFilesBean {

                public String fileAddress;
                public int fileType;
                public String id;
                public int fileSort;
            }
        }
    }

    public static class PageInfoBean {

        public int page;
        /**
         * total is typed Object while page and size are ints, so its runtime type depends on how
         * it was filled and it needs a check before numeric use.
         */
        public Object total;
        public int size;
    }
}
