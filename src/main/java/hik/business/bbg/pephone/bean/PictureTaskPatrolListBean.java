/*
 * A picture of a picture task patrol record: the camera, when it was taken, its address, its row and
 * its evaluation (3 failed, 4 passed).
 */
package hik.business.bbg.pephone.bean;

public class PictureTaskPatrolListBean {
    private String subTaskDetailUuid;
    private String cameraName;
    private String pictureCreateTime;
    private String pictureUrl;
    private int cameraType;
    private int evaluateStatusInt;
    private int rowNum;

    public String getSubTaskDetailUuid() {
        return subTaskDetailUuid;
    }

    public String getCameraName() {
        return cameraName;
    }

    public String getPictureCreateTime() {
        return pictureCreateTime;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public int getCameraType() {
        return cameraType;
    }

    public int getEvaluateStatusInt() {
        return evaluateStatusInt;
    }

    public int getRowNum() {
        return rowNum;
    }
}
