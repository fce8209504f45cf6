package hik.business.bbg.publicbiz.model;

/**
 * 一条平台操作日志
 */
public class LogInfo {
    private String componentId;
    private String serviceId;
    private String moduleId;
    private String operationTime;
    private String result;
    private String terminalType;
    private String userId;
    private String personId;
    private String action;
    private String actionDetail;
    private String actionMultiLang;
    private String actionMessageId;
    private String objectType;
    private String objectName;
    private String ip;
    private String mac;

    public String getComponentId() { return componentId; }
    public void setComponentId(String componentId) { this.componentId = componentId; }
    public String getServiceId() { return serviceId; }
    public void setServiceId(String serviceId) { this.serviceId = serviceId; }
    public String getModuleId() { return moduleId; }
    public void setModuleId(String moduleId) { this.moduleId = moduleId; }
    public String getOperationTime() { return operationTime; }
    public void setOperationTime(String operationTime) { this.operationTime = operationTime; }
    public String getResult() { return result; }
    public void setResult(String result) { this.result = result; }
    public String getTerminalType() { return terminalType; }
    public void setTerminalType(String terminalType) { this.terminalType = terminalType; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getPersonId() { return personId; }
    public void setPersonId(String personId) { this.personId = personId; }
    public String getAction() { return action; }
    public void setAction(String action) { this.action = action; }
    public String getActionDetail() { return actionDetail; }
    public void setActionDetail(String actionDetail) { this.actionDetail = actionDetail; }
    public String getActionMultiLang() { return actionMultiLang; }
    public void setActionMultiLang(String actionMultiLang) { this.actionMultiLang = actionMultiLang; }
    public String getActionMessageId() { return actionMessageId; }
    public void setActionMessageId(String actionMessageId) { this.actionMessageId = actionMessageId; }
    public String getObjectType() { return objectType; }
    public void setObjectType(String objectType) { this.objectType = objectType; }
    public String getObjectName() { return objectName; }
    public void setObjectName(String objectName) { this.objectName = objectName; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }
}
