/*
 * Holds a log history as plain public fields: a current node location string, a list of nodes each
 * flagged as current or passed through, and a list of history entries. Each history entry carries
 * its actor, action, timing and options. Options may hold files and signboards, typed by nested
 * classes of OrderListBean and NodeActionBean.
 */
package com.bradedex.housekeeper.report.model;

import java.io.Serializable;
import java.util.List;

public class ReportLogHistoryBean {
    public String nodeLocation;
    public List<NodeLocationListBean> nodeLocationList;
    public List<HistoryResponsesBean> historyResponses;


    public static class NodeLocationListBean {
        public String nodeName;
        public String nodeTime;
        public boolean current;
        public boolean through;
    }

    public static class HistoryResponsesBean {
        public String userPhone;
        public String logDataId;
        public boolean autoGenerate;
        public String labelName;
        public String actionName;
        public String actionId;
        public String operationTime, userName, globbingName, ownerSignAddress;
        public String level;
        public List<OptionListBean> optionList;
        public int complaintAuditNode;
        public boolean isComplainAudit;
        public String sbDemandView;

        /**
         * Implements Serializable, but Java serialization of a filled instance also needs the
         * elements of fileList and signboardList to be serializable.
         */
        public static class OptionListBean implements Serializable {

            public String optionId;
            public String content, operationTime;
            public int actionDataPsdType;
            public String actionDataPsdTitle;
            public int actionDataPsdSort;
            public int isWrite;
            public List<OrderListBean.RowsBean.FlowFilesBean> fileList;
            public List<NodeActionBean.SignBoardBean> signboardList;

        }

        public static class ReplaceInfoBean implements Serializable {
            public String replaceValue;
            public String fileName;
            public String fileUrl;
        }

        public List<ReplaceInfoBean> replaceInfo;
    }
}
