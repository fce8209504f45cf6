/* A bean of the equipment-operations (zwmf) service or its offline store; fields are the JSON names its callers read. */
package com.bradedex.housekeeper.zwmf.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WithdrawalBean implements Serializable {
    private List<SysDeleteReasonManagersBean> sysDeleteReasonManagers;

    public List<SysDeleteReasonManagersBean> getSysDeleteReasonManagers() {
        return sysDeleteReasonManagers;
    }

    public void setSysDeleteReasonManagers(List<SysDeleteReasonManagersBean> sysDeleteReasonManagers) {
        this.sysDeleteReasonManagers = sysDeleteReasonManagers;
    }

    public static class SysDeleteReasonManagersBean implements Serializable {
        private String reason;
        private boolean choose;
        private String id;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
