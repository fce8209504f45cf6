/*
 * Single order extending MyBaseBean. Its field names match part of OrderListBean.RowsBean, but it
 * lacks fields such as typeName and projectName. Its own FlowFilesBean has no fileTitle. The two
 * types are not interchangeable, so copying between them must be done field by field.
 */
package com.bradedex.housekeeper.report.model;

import com.bradedex.housekeeper.report.http.MyBaseBean;

import java.io.Serializable;
import java.util.List;

public class OrderListBean1 extends MyBaseBean implements Serializable {

    public Object dutyUser;
    public Object helpUser;
    public String duty;
    public String matterUser;
    public String foundTime;
    public String userTel;
    public String issueNote;
    public String submitUser;
    public int isPaid;
    public Object isTurnBook;
    public String founder;
    public String room;
    public int fitRange;

    public int location;
    public String applicationTime;
    public String nodeDescribe;
    public String nodeStatus;
    public int sourceId;
    public String pid;
    public int urgentLevel;
    public String icon;
    public String orderId;
    public String modifyTime;
    public String modifer;
    public int projectId;
    /**
     * isPush and projectId are ints here, unlike OfflineBean's string fields and
     * MatterDetailBean's string projectId.
     */
    public int isPush;
    public String reservationTime;
    public String device;
    public String isOvertime;
    public List<FlowFilesBean> flowFiles;
    public String flowName;

    public String applicationReason;
    public int auditStatus;
    public int auditType;

    public static class FlowFilesBean implements Serializable {

        public String id;
        public int fileType;
        public String fileAddress;
        public int fileSort;
    }

}
