/*
 * A page of the audit list: the problems grouped by capture date.
 */
package hik.business.bbg.pephone.bean.Res;

import hik.business.bbg.pephone.bean.AuditResultBean;

import java.util.List;

public class ResAuditResult {

    private int pageNo;
    private int pageSize;
    private int total;
    private List<AuditTimeList> list;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public List<AuditTimeList> getList() {
        return list;
    }

    public static class AuditTimeList {

        private String capDate;
        private List<AuditResultBean> problemList;

        public String getCapDate() {
            return capDate;
        }

        public List<AuditResultBean> getProblemList() {
            return problemList;
        }
    }
}
