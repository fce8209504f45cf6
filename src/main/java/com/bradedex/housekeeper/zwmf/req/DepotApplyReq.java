/*
 * Holds the values of one approval request as public fields, with a list of per-detail actual
 * numbers.
 */
package com.bradedex.housekeeper.zwmf.req;

import java.util.List;

public class DepotApplyReq {


    /**
     * auditApproveDetailVos : [{"actualNum":26,"detailId":""}]
     * reason :
     * amount :
     * userId :
     * id :
     * detailId :
     */

    public String reason;
    public String amount;
    public String userId;
    public String id;
    public String detailId;
    public String status;
    public String note;
    public String address;
    /**
     * Null until set. The nested detailId is an int, while the top-level detailId is a String.
     */
    public List<AuditApproveDetailVos> auditApproveDetailVos;

    public static class AuditApproveDetailVos {
        public int actualNum;
        public int detailId;


    }


}
