/*
 * A bean of the takeover server's answers, with the fields its users read.
 */
package com.bradedex.cjcy.bean;

import java.io.Serializable;
import java.util.List;

public class ApprovalBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<InitialMeetingFlowInfoVoListBean> resultData;

        public List<InitialMeetingFlowInfoVoListBean> getResultData() {
            return resultData;
        }
    }
}
