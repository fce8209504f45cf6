package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class WorkActivitysBean implements Serializable {
    private String activityPic;
    private int activityDetailType;
    private String materialId;
    private String activityDetailContent;

    public String getActivityPic() {
        return activityPic;
    }

    public void setActivityPic(String activityPic) {
        this.activityPic = activityPic;
    }

    public int getActivityDetailType() {
        return activityDetailType;
    }

    public void setActivityDetailType(int activityDetailType) {
        this.activityDetailType = activityDetailType;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getActivityDetailContent() {
        return activityDetailContent;
    }

    public void setActivityDetailContent(String activityDetailContent) {
        this.activityDetailContent = activityDetailContent;
    }
}
