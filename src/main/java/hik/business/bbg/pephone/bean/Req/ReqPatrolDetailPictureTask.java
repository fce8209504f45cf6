/*
 * A picture of a picture task patrol record, by its uuid or its row among the sub-task's pictures of one evaluation.
 */
package hik.business.bbg.pephone.bean.Req;

public class ReqPatrolDetailPictureTask {
    private String subTaskUuid;
    private String subTaskDetailUuid;
    private int evaluateStatus;
    private int rowNum;

    public void setSubTaskUuid(String subTaskUuid) {
        this.subTaskUuid = subTaskUuid;
    }

    public void setSubTaskDetailUuid(String subTaskDetailUuid) {
        this.subTaskDetailUuid = subTaskDetailUuid;
    }

    public void setEvaluateStatus(int evaluateStatus) {
        this.evaluateStatus = evaluateStatus;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }
}
