/*
 * A page of the patrol records of an organisation (and those below it), of one patrol type or all ("").
 */
package hik.business.bbg.pephone.bean.Req;

public class ReqPatrolDetailList {
    private int pageNo;
    private int pageSize;
    private String orgUuid;
    private String patrolType;
    private String orgName;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setOrgUuid(String orgUuid) {
        this.orgUuid = orgUuid;
    }

    public void setPatrolType(String patrolType) {
        this.patrolType = patrolType;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
