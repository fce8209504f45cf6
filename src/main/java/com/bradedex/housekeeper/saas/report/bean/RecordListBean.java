/*
 * The return-visit record of a report: whether the owner was satisfied (ifManyi 1 yes, 2 no), whether the case is closed (ifGuan Y or N) and the call recordings with their remarks.
 */
package com.bradedex.housekeeper.saas.report.bean;

import java.util.List;

public class RecordListBean {
    private int errcode;
    private String errmsg;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ifManyi;
        private String ifGuan;
        private List<MsgDataBean> msgData;

        public String getIfManyi() {
            return ifManyi;
        }

        public String getIfGuan() {
            return ifGuan;
        }

        public List<MsgDataBean> getMsgData() {
            return msgData;
        }

        public static class MsgDataBean {
            private String remark;
            private String map3Address;
            private String createTime;

            public String getRemark() {
                return remark;
            }

            public String getMap3Address() {
                return map3Address;
            }

            public String getCreateTime() {
                return createTime;
            }

        }
    }
}
