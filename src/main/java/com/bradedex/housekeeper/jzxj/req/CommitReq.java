/*
 * A module check as sent (api/app/task/item/deal/commit): the user and one result a check item,
 * "1" qualified or "0" unqualified.
 */
package com.bradedex.housekeeper.jzxj.req;

import java.io.Serializable;
import java.util.List;

public class CommitReq implements Serializable {
    private String userId;
    private String userName;
    private String userPhone;
    private List<SlagTaskItemDealResultDTOListBean> slagTaskItemDealResultDTOList;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setSlagTaskItemDealResultDTOList(List<SlagTaskItemDealResultDTOListBean> slagTaskItemDealResultDTOList) {
        this.slagTaskItemDealResultDTOList = slagTaskItemDealResultDTOList;
    }

    public static class SlagTaskItemDealResultDTOListBean implements Serializable {
        private String taskItemId;
        private String taskItemResult;

        public void setTaskItemId(String taskItemId) {
            this.taskItemId = taskItemId;
        }

        public void setTaskItemResult(String taskItemResult) {
            this.taskItemResult = taskItemResult;
        }
    }
}
