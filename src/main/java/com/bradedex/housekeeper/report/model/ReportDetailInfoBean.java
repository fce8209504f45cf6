/*
 * Detail reply for one matter, extending MyBaseBean. Its DataBean bundles the matter itself, its
 * labels, the take-in order, paid order info, audit detail and available action buttons. Alongside
 * these sit node, payment, completion, evaluation and permission fields. The nested beans are
 * plain public-field holders. Their file lists reuse OrderListBean.RowsBean.FlowFilesBean, so a
 * change to that class changes how detail files are read.
 */
package com.bradedex.housekeeper.report.model;

import com.bradedex.housekeeper.report.http.MyBaseBean;

import java.io.Serializable;
import java.util.List;

public class ReportDetailInfoBean extends MyBaseBean {

    public DataBean data;

    /**
     * signTime appears both here and in MatterDetailBean. They are separate fields, and nothing
     * here copies one into the other.
     */
    public static class DataBean {

        public MatterDetailBean matterDetail;
        public String signTime;
        public List<MatterLabelListBean> matterLabelList;
        public TakeInDetailBean takeInDetail;
        /**
         * These fully qualified names refer to the same nested classes declared below.
         */
        public ReportDetailInfoBean.DataBean.PaidOrderInfoBean paidOrderInfo;
        public ReportDetailInfoBean.DataBean.AuditDetailResponseBean auditDetailResponse;
        public List<ButtonListBean> buttonList;

        public String nowNodeId;
        public String orderId;
        public int isPaid;
        /**
         * The four permission booleans here and below default to false when unset, so a missing
         * value reads as no permission.
         */
        public boolean isUpdatePermissions;
        public String completeStatus;
        public String completeTime;
        public String whetherOwnerSign;
        public String evaluateStatus;
        /**
         * pay and urgeMatter are booleans, while isPaid above is an int flag.
         */
        public boolean pay;
        public boolean urgeMatter;

        public boolean updateMatterLabelPermissions;
        public boolean typeIsUpdate;
        public boolean typeAndFitRangeIsUpdate;


        /**
         * Largely mirrors OrderListBean.RowsBean, but some shared names differ in type. isTurnBook
         * is an int here and Object there. modifyTime, modifer, nodeDescribe and isOvertime are
         * Object here and String there. projectId is a String here and an int there.
         */
        public static class MatterDetailBean {

            public String matterUser;
            public String vipLevelName;
            public int isTurnBook;
            public String submitUser;
            public String ownerSignAddress;
            public String duty;
            public String projectId;
            public String signTime;
            public Object helpUser;
            public String issueNote;
            public String founder;
            public Object modifer;
            public Object modifyTime;
            public Object isOvertime;
            public String room;
            public int fitRange;
            public int location;
            public Object dutyUser;
            public String flowName;
            public Object nodeDescribe;
            public String nodeStatus;
            public String projectName;
            public String parentTypeId;
            public int sourceId;
            public String parentId;
            public String projectType;
            public String pid;
            public String orderId;
            public int urgentLevel;
            public String device;
            public String foundTime;
            public String userTel;
            public String icon;
            public int urgeIconView;
            public int isPush;
            public int isPaid;
            public String reservationTime;
            public String chanId;
            public List<OrderListBean.RowsBean.FlowFilesBean> flowFiles;


        }

        public static class TakeInDetailBean {

            public String note;
            public String deadlineTime;
            public DutyUserBean dutyUser;
            public String orderReceivingTime;
            /**
             * status is a digit string, so compare it with text such as "3", not with an int.
             */
            public String status; //入住单状态 0 未接单 1 已接单 2 工单已开始 3 装修中 4 装修已完成 5 入住单已完成

            /**
             * Helpers and the duty user both hold name/id pairs, but under different keys: valueId
             * for helpers, id for the duty user.
             */
            public List<HelpUserListBean> helpUserList;

            public static class HelpUserListBean {
                public String valueId;
                public String name;
            }

            public static class DutyUserBean {

                public String name;
                public String id;
            }
        }

        /**
         * Costs and pay time are strings, so sums or comparisons need parsing first; payChannel is
         * an int.
         */
        public static class PaidOrderInfoBean implements Serializable {
            public String materialFee;
            public String laborCost;
            public String totalCost;
            public int payChannel;
            public String payTime;
        }

        public static class AuditDetailResponseBean {

            /**
             * auditType and auditStatus are ints here, as in OrderListBean.RowsBean.
             */
            public int auditType;
            public int auditStatus;
            public String applyTime;
            public String auditCause;
            public String areaAuditExplain;
            public String areaAuditTime;
            public String hqAuditExplain;

            /**
             * Entries use OrderListBean's FlowFilesBean, holding id, fileType, fileAddress,
             * fileSort and fileTitle.
             */
            public List<OrderListBean.RowsBean.FlowFilesBean> auditFileList;

            public static class AuditFileListBean {

                public String founder;
                public String fileAddress;
                public String modifer;
                public String modifyTime;
                public int isDeleted;
                public String matterId;
                public String id;
                public int fileSort;
                public String fileTitle;
                public int fileType;
                public String note;
                public String foundTime;
            }
        }

        public static class MatterLabelBean {
            public String valueId;
            public String name;
        }

        /**
         * Serializable label that adds isUpdate, an int flag, to the same valueId/name pair that
         * MatterLabelBean holds.
         */
        public static class MatterLabelListBean implements Serializable {

            public String valueId;
            public String name;
            public int isUpdate;
        }


        /**
         * Each button pairs an action id with its display name.
         */
        public static class ButtonListBean {

            public String actionPsdId;
            public String actionPsdName;
        }
    }
}
