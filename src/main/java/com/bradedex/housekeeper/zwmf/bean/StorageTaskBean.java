/* A bean of the equipment-operations (zwmf) service or its offline store; fields are the JSON names its callers read. */
package com.bradedex.housekeeper.zwmf.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StorageTaskBean implements Serializable {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        private ListDTO list;
        private Boolean isLastPage;

        public ListDTO getList() {
            return list;
        }

        public void setList(ListDTO list) {
            this.list = list;
        }

        public Boolean getIsLastPage() {
            return isLastPage;
        }

        public void setIsLastPage(Boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public static class ListDTO implements Serializable {
            private List<ListChildDTO> list;
            private int total;

            public List<ListChildDTO> getList() {
                return list;
            }

            public void setList(List<ListChildDTO> list) {
                this.list = list;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public static class ListChildDTO implements Serializable {
                private TaskDetailDTO taskDetail;
                private int planType;
                private int status;
                private String taskId;
                private String taskType;
                private String projectName;
                private String planName;
                private String taskCode;
                private String dateTime;
                private int equipmentCount;

                public String getPlanName() {
                    return planName;
                }

                public void setPlanName(String planName) {
                    this.planName = planName;
                }

                public String getTaskCode() {
                    return taskCode;
                }

                public void setTaskCode(String taskCode) {
                    this.taskCode = taskCode;
                }

                public String getDateTime() {
                    return dateTime;
                }

                public void setDateTime(String dateTime) {
                    this.dateTime = dateTime;
                }

                public int getEquipmentCount() {
                    return equipmentCount;
                }

                public void setEquipmentCount(int equipmentCount) {
                    this.equipmentCount = equipmentCount;
                }

                public TaskDetailDTO getTaskDetail() {
                    return taskDetail;
                }

                public void setTaskDetail(TaskDetailDTO taskDetail) {
                    this.taskDetail = taskDetail;
                }

                public int getPlanType() {
                    return planType;
                }

                public void setPlanType(int planType) {
                    this.planType = planType;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getTaskId() {
                    return taskId;
                }

                public void setTaskId(String taskId) {
                    this.taskId = taskId;
                }

                public String getTaskType() {
                    return taskType;
                }

                public void setTaskType(String taskType) {
                    this.taskType = taskType;
                }

                public String getProjectName() {
                    return projectName;
                }

                public void setProjectName(String projectName) {
                    this.projectName = projectName;
                }

                public static class TaskDetailDTO implements Serializable {
                    private String taskCode;
                    private int taskId;
                    private List<ListSubDTO> list;
                    private int planType;
                    private String startTime;
                    private String endTime;
                    private String warningTime;
                    private String userId;
                    private int status;
                    private String userName;
                    private String userPhone;
                    private String projectName;
                    private String planName;
                    private String planCode;
                    private String dateTime;
                    private String percent;
                    private String total;
                    private String operationName;

                    public String getPlanName() {
                        return planName;
                    }

                    public void setPlanName(String planName) {
                        this.planName = planName;
                    }

                    public String getPlanCode() {
                        return planCode;
                    }

                    public void setPlanCode(String planCode) {
                        this.planCode = planCode;
                    }

                    public String getDateTime() {
                        return dateTime;
                    }

                    public void setDateTime(String dateTime) {
                        this.dateTime = dateTime;
                    }

                    public String getTotal() {
                        return total;
                    }

                    public void setTotal(String total) {
                        this.total = total;
                    }

                    public String getOperationName() {
                        return operationName;
                    }

                    public void setOperationName(String operationName) {
                        this.operationName = operationName;
                    }

                    public String getPercent() {
                        return percent;
                    }

                    public void setPercent(String percent) {
                        this.percent = percent;
                    }

                    public String getTaskCode() {
                        return taskCode;
                    }

                    public void setTaskCode(String taskCode) {
                        this.taskCode = taskCode;
                    }

                    public int getTaskId() {
                        return taskId;
                    }

                    public void setTaskId(int taskId) {
                        this.taskId = taskId;
                    }

                    public List<ListSubDTO> getList() {
                        return list;
                    }

                    public void setList(List<ListSubDTO> list) {
                        this.list = list;
                    }

                    public int getPlanType() {
                        return planType;
                    }

                    public void setPlanType(int planType) {
                        this.planType = planType;
                    }

                    public String getStartTime() {
                        return startTime;
                    }

                    public void setStartTime(String startTime) {
                        this.startTime = startTime;
                    }

                    public String getEndTime() {
                        return endTime;
                    }

                    public void setEndTime(String endTime) {
                        this.endTime = endTime;
                    }

                    public String getWarningTime() {
                        return warningTime;
                    }

                    public void setWarningTime(String warningTime) {
                        this.warningTime = warningTime;
                    }

                    public String getUserId() {
                        return userId;
                    }

                    public void setUserId(String userId) {
                        this.userId = userId;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public String getUserName() {
                        return userName;
                    }

                    public void setUserName(String userName) {
                        this.userName = userName;
                    }

                    public String getUserPhone() {
                        return userPhone;
                    }

                    public void setUserPhone(String userPhone) {
                        this.userPhone = userPhone;
                    }

                    public String getProjectName() {
                        return projectName;
                    }

                    public void setProjectName(String projectName) {
                        this.projectName = projectName;
                    }

                    public static class ListSubDTO implements Serializable {
                        private ArrayList<CheckListDTO> checkList;
                        private Integer id;
                        private String groupId;
                        private Integer groupType;
                        private String qrCode;
                        private ArrayList<CheckListDTO> equipCheckList;
                        private int status;
                        private int checkSize;
                        private String name;
                        private String code;
                        private String useAddress;
                        private String systemName;
                        private String categoryName;

                        public String getSystemName() {
                            return systemName;
                        }

                        public void setSystemName(String systemName) {
                            this.systemName = systemName;
                        }

                        public String getCategoryName() {
                            return categoryName;
                        }

                        public void setCategoryName(String categoryName) {
                            this.categoryName = categoryName;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public String getCode() {
                            return code;
                        }

                        public void setCode(String code) {
                            this.code = code;
                        }

                        public String getUseAddress() {
                            return useAddress;
                        }

                        public void setUseAddress(String useAddress) {
                            this.useAddress = useAddress;
                        }

                        public ArrayList<CheckListDTO> getCheckList() {
                            return checkList;
                        }

                        public void setCheckList(ArrayList<CheckListDTO> checkList) {
                            this.checkList = checkList;
                        }

                        public Integer getId() {
                            return id;
                        }

                        public void setId(Integer id) {
                            this.id = id;
                        }

                        public String getGroupId() {
                            return groupId;
                        }

                        public void setGroupId(String groupId) {
                            this.groupId = groupId;
                        }

                        public Integer getGroupType() {
                            return groupType;
                        }

                        public void setGroupType(Integer groupType) {
                            this.groupType = groupType;
                        }

                        public String getQrCode() {
                            return qrCode;
                        }

                        public void setQrCode(String qrCode) {
                            this.qrCode = qrCode;
                        }

                        public ArrayList<CheckListDTO> getEquipCheckList() {
                            return equipCheckList;
                        }

                        public void setEquipCheckList(ArrayList<CheckListDTO> equipCheckList) {
                            this.equipCheckList = equipCheckList;
                        }

                        public int getStatus() {
                            return status;
                        }

                        public void setStatus(int status) {
                            this.status = status;
                        }

                        public int getCheckSize() {
                            return checkSize;
                        }

                        public void setCheckSize(int checkSize) {
                            this.checkSize = checkSize;
                        }

                        public static class CheckListDTO implements Serializable {
                            private int equipmentId;
                            private int id;
                            private String checkName;
                            private String checkRequire;
                            private String checkScope;
                            private String checkType;
                            private Integer imgMust;
                            private int followUpType;
                            private String result;
                            private String imgUrl;

                            public int getEquipmentId() {
                                return equipmentId;
                            }

                            public void setEquipmentId(int equipmentId) {
                                this.equipmentId = equipmentId;
                            }

                            public int getId() {
                                return id;
                            }

                            public void setId(int id) {
                                this.id = id;
                            }

                            public String getCheckName() {
                                return checkName;
                            }

                            public void setCheckName(String checkName) {
                                this.checkName = checkName;
                            }

                            public String getCheckRequire() {
                                return checkRequire;
                            }

                            public void setCheckRequire(String checkRequire) {
                                this.checkRequire = checkRequire;
                            }

                            public String getCheckScope() {
                                return checkScope;
                            }

                            public void setCheckScope(String checkScope) {
                                this.checkScope = checkScope;
                            }

                            public String getCheckType() {
                                return checkType;
                            }

                            public void setCheckType(String checkType) {
                                this.checkType = checkType;
                            }

                            public Integer getImgMust() {
                                return imgMust;
                            }

                            public void setImgMust(Integer imgMust) {
                                this.imgMust = imgMust;
                            }

                            public int getFollowUpType() {
                                return followUpType;
                            }

                            public void setFollowUpType(int followUpType) {
                                this.followUpType = followUpType;
                            }

                            public String getResult() {
                                return result;
                            }

                            public void setResult(String result) {
                                this.result = result;
                            }

                            public String getImgUrl() {
                                return imgUrl;
                            }

                            public void setImgUrl(String imgUrl) {
                                this.imgUrl = imgUrl;
                            }
                        }
                    }
                }
            }
        }
    }
}
