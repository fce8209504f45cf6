/* A bean of the equipment-operations (zwmf) service or its offline store; fields are the JSON names its callers read. */
package com.bradedex.housekeeper.zwmf.req;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SendOrderReq implements Serializable {
    private int taskId;
    private int planId;
    private String remark;
    private FunctionaryVo functionaryVo;
    private List<AssistantVos> assistantVos;
    private List<EquipAssistantVos> equipAssistantVos;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public FunctionaryVo getFunctionaryVo() {
        return functionaryVo;
    }

    public void setFunctionaryVo(FunctionaryVo functionaryVo) {
        this.functionaryVo = functionaryVo;
    }

    public List<AssistantVos> getAssistantVos() {
        return assistantVos;
    }

    public void setAssistantVos(List<AssistantVos> assistantVos) {
        this.assistantVos = assistantVos;
    }

    public List<EquipAssistantVos> getEquipAssistantVos() {
        return equipAssistantVos;
    }

    public void setEquipAssistantVos(List<EquipAssistantVos> equipAssistantVos) {
        this.equipAssistantVos = equipAssistantVos;
    }

    public static class FunctionaryVo implements Serializable {
        private String nickName;
        private String phone;
        private String userId;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    public static class AssistantVos implements Serializable {
        private String nickName;
        private String phone;
        private String userId;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    public static class EquipAssistantVos implements Serializable {
        private int equipmentId;
        private String userId;

        public EquipAssistantVos() {
        }

        public EquipAssistantVos(int equipmentId, String userId) {
            this.equipmentId = equipmentId;
            this.userId = userId;
        }

        public int getEquipmentId() {
            return equipmentId;
        }

        public void setEquipmentId(int equipmentId) {
            this.equipmentId = equipmentId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
