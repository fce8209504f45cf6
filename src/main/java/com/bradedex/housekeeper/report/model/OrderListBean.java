/*
 * Serializable paged order list reply. pageInfo carries the paging, and each RowsBean is one order
 * with its people, room, status, audit state and attached flow files. The JSON key total maps to
 * totalX through Gson's SerializedName and is typed Object, so it accepts whatever JSON value the
 * server sends.
 */
package com.bradedex.housekeeper.report.model;

import com.google.gson.annotations.SerializedName;
import com.bradedex.housekeeper.report.http.MyBaseBean;

import java.io.Serializable;
import java.util.List;

public class OrderListBean extends MyBaseBean implements Serializable {

    public PageInfoBean pageInfo;
    public List<RowsBean> data;

    public static class PageInfoBean implements Serializable {
        /**
         * size : 5
         * page : 1
         * total : 1
         */

        public int size;
        public int page;

        /**
         * Gson reads the key "total" into totalX. Because the field is Object, a JSON number
         * arrives as a Double under Gson's default policy, so convert it before any integer use.
         */
        @SerializedName(value = "total")
        public Object totalX;
    }

    public static class RowsBean implements Serializable {

        /**
         * dutyUser, helpUser and isTurnBook are Object, so Gson fills them with whatever JSON
         * shape arrives: a string, Double, Boolean, map or list.
         */
        public Object dutyUser;
        public Object helpUser;
        public String duty;
        public String matterUser;
        public String foundTime;
        public String userTel;
        public String issueNote;
        public String submitUser;
        public String vipLevelName;
        public int isPaid;
        public int isPush;
        public Object isTurnBook;
        public String founder;
        public String room;
        public int fitRange;

        public int location;
        public String applicationReason;
        public String applicationTime;
        public String nodeDescribe;
        public String typeName;
        public String nodeStatus;
        public String parentTypeId;
        public int sourceId;
        public String parentId;
        public String pid;
        public int urgentLevel;
        public String icon;
        public String modifyTime;
        public String orderId;
        public String modifer;
        public int projectId;
        public int auditType;
        public int auditStatus;
        public String areaAuditExplain;
        public String hqAuditExplain;
        public boolean isUpdatePermissions;
        public String reservationTime;
        public int urgeIconView;
        public String projectName;
        public String device;
        public String isOvertime;

        public String dutyName;
        public String flowName;

        /**
         * ReportDetailInfoBean reuses this FlowFilesBean for matter files and audit files, so
         * changing it changes how both are read.
         */
        public List<FlowFilesBean> flowFiles;

        public static class FlowFilesBean implements Serializable {
            public String id;
            public int fileType;
            public String fileAddress;
            public int fileSort;
            public String fileTitle;
        }
    }
}
