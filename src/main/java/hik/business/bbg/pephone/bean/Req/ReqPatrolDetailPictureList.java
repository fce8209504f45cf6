/*
 * A page of the pictures of a picture patrol record (one patroller, organisation and day), of one evaluation or all (-1).
 */
package hik.business.bbg.pephone.bean.Req;

public class ReqPatrolDetailPictureList {
    private String date;
    private String lastQueryTime;
    private String orgUuid;
    private String patrolUserUuid;
    private int evaluateStatus;
    private int pageNo;
    private int pageSize;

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

    public void setEvaluateStatus(int evaluateStatus) {
        this.evaluateStatus = evaluateStatus;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
