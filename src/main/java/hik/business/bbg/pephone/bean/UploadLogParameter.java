/*
 * The operation logs sent to the platform's log service: a list of records of who did what,
 * when, from which device, and with which result.
 */
package hik.business.bbg.pephone.bean;

import java.util.List;

public class UploadLogParameter {

    private List<LogInfo> data;

    public void setData(List<LogInfo> data) {
        this.data = data;
    }

    public static class LogInfo {
        private String action;
        private String actionDetail;
        private String actionMultiLang;
        private String actionMessageId;
        private String componentId;
        private String serviceId;
        private String moduleId;
        private String operationTime;
        private String result;
        private String terminalType;
        private String userId;
        private String ip;
        private String mac;

        public void setAction(String action) {
            this.action = action;
        }

        public void setActionDetail(String actionDetail) {
            this.actionDetail = actionDetail;
        }

        public void setActionMultiLang(String actionMultiLang) {
            this.actionMultiLang = actionMultiLang;
        }

        public void setActionMessageId(String actionMessageId) {
            this.actionMessageId = actionMessageId;
        }

        public void setComponentId(String componentId) {
            this.componentId = componentId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public void setOperationTime(String operationTime) {
            this.operationTime = operationTime;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setTerminalType(String terminalType) {
            this.terminalType = terminalType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }
    }
}
