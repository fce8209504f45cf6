/*
 * Wraps a single list of category nodes, reusing the recursive node type from
 * ReportCategroyEntity.
 */
package com.bradedex.housekeeper.pzxj.entity;

import java.util.List;

public class ReportCategroyChildEntity {

    private List<ReportCategroyEntity.ReportCategoryInfoDaoListBean> reportCategoryRepairNewInfoDaoList;

    /**
     * The accessors are named for reportCategoryInfoDaoList while the field is
     * reportCategoryRepairNewInfoDaoList. Field-based binders and property-based binders therefore
     * see different names.
     */
    public List<ReportCategroyEntity.ReportCategoryInfoDaoListBean> getReportCategoryInfoDaoList() {
        return reportCategoryRepairNewInfoDaoList;
    }

    public void setReportCategoryInfoDaoList(List<ReportCategroyEntity.ReportCategoryInfoDaoListBean> reportCategoryRepairNewInfoDaoList) {
        this.reportCategoryRepairNewInfoDaoList = reportCategoryRepairNewInfoDaoList;
    }
}
