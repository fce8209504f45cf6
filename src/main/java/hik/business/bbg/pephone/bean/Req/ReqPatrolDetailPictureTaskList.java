/*
 * A page of the pictures of a picture task patrol record (a sub-task), of one evaluation or all (-1).
 */
package hik.business.bbg.pephone.bean.Req;

public class ReqPatrolDetailPictureTaskList {
    private String subTaskUuid;
    private int evaluateStatus;
    private int pageNo;
    private int pageSize;

    public void setSubTaskUuid(String subTaskUuid) {
        this.subTaskUuid = subTaskUuid;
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
