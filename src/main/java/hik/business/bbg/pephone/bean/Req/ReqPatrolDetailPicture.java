/*
 * A picture of a picture patrol record, by its uuid or its row among the record's pictures of one evaluation.
 */
package hik.business.bbg.pephone.bean.Req;

public class ReqPatrolDetailPicture {
    private String date;
    private String lastQueryTime;
    private String orgUuid;
    private String patrolUserUuid;
    private String picUuid;
    private int evaluateStatus;
    private int rowNum;

    public void setDate(String date) {
        this.date = date;
    }

    public void setLastQueryTime(String lastQueryTime) {
        this.lastQueryTime = lastQueryTime;
    }

    public void setOrgUuid(String orgUuid) {
        this.orgUuid = orgUuid;
    }

    public void setPatrolUserUuid(String patrolUserUuid) {
        this.patrolUserUuid = patrolUserUuid;
    }

    public void setPicUuid(String picUuid) {
        this.picUuid = picUuid;
    }

    public void setEvaluateStatus(int evaluateStatus) {
        this.evaluateStatus = evaluateStatus;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }
}
