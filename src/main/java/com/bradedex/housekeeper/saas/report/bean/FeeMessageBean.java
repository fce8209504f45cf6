/* A page of fee-collection messages (externalController/getMoneyMsgByUserId), as FeeMessageActivity,
 * FeeMessageItemActivity and FeeMessageDetailActivity read it. */
package com.bradedex.housekeeper.saas.report.bean;

import java.io.Serializable;
import java.util.List;

public class FeeMessageBean implements Serializable {

    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public static class ListDataBean implements Serializable {

        private String id;
        private String msg;
        private String createTime;
        private String msgStatus;
        private String type_id;
        private String startTime;
        private String endTime;
        private String regionId;
        private String projectId;

        public String getId() {
            return id;
        }

        public String getMsg() {
            return msg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMsgStatus() {
            return msgStatus;
        }

        public void setMsgStatus(String msgStatus) {
            this.msgStatus = msgStatus;
        }

        public String getType_id() {
            return type_id;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getRegionId() {
            return regionId;
        }

        public String getProjectId() {
            return projectId;
        }
    }
}
