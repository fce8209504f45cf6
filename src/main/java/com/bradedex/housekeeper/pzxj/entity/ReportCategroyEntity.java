/*
 * Groups the choices used when filing a report: lists of types, locations and categories, one
 * single category, and default category and location selections. Categories nest, because each
 * ReportCategoryInfoDaoListBean can hold a list of child nodes of its own type, which forms a
 * tree. Ids and names are Strings throughout. Only the list element types implement Serializable;
 * the outer class and the single-value beans do not.
 */
package com.bradedex.housekeeper.pzxj.entity;

import java.io.Serializable;
import java.util.List;

public class ReportCategroyEntity {

    /**
     * Each list may be null until set, so callers check before iterating.
     */
    private List<ReportTypeInfoDaoListBean> reportTypeInfoDaoList;
    private List<ReportLocalInfoDaoListBean> reportLocalInfoDaoList;
    /**
     * The top level of the category tree; each element may carry children reachable through
     * getReportCategoryInfoDaoList.
     */
    private List<ReportCategoryInfoDaoListBean> reportCategoryRepairNewInfoDaoList;
    /**
     * A single id/name pair with the same shape as ReportCategoryRepairNewInfoDefaultDaoBean,
     * minus that bean's extra string field.
     */
    private ReportCategoryRepairNewInfoDao reportCategoryRepairNewInfoDao;
    /**
     * The default category selection; it may be null, and nothing here fills it in.
     */
    private ReportCategoryRepairNewInfoDefaultDaoBean reportCategoryRepairNewInfoDefaultDao;
    /**
     * The default location selection; like the category default, it stays null unless set.
     */
    private ReportLocalInfoDefaultDaoBean reportLocalInfoDefaultDao;

    public ReportCategoryRepairNewInfoDefaultDaoBean getReportCategoryRepairNewInfoDefaultDao() {
        return reportCategoryRepairNewInfoDefaultDao;
    }

    public void setReportCategoryRepairNewInfoDefaultDao(ReportCategoryRepairNewInfoDefaultDaoBean reportCategoryRepairNewInfoDefaultDao) {
        this.reportCategoryRepairNewInfoDefaultDao = reportCategoryRepairNewInfoDefaultDao;
    }

    public ReportLocalInfoDefaultDaoBean getReportLocalInfoDefaultDao() {
        return reportLocalInfoDefaultDao;
    }

    public void setReportLocalInfoDefaultDao(ReportLocalInfoDefaultDaoBean reportLocalInfoDefaultDao) {
        this.reportLocalInfoDefaultDao = reportLocalInfoDefaultDao;
    }

    public List<ReportCategoryInfoDaoListBean> getReportCategoryRepairNewInfoDaoList() {
        return reportCategoryRepairNewInfoDaoList;
    }

    public void setReportCategoryRepairNewInfoDaoList(List<ReportCategoryInfoDaoListBean> reportCategoryRepairNewInfoDaoList) {
        this.reportCategoryRepairNewInfoDaoList = reportCategoryRepairNewInfoDaoList;
    }

    public ReportCategoryRepairNewInfoDao getReportCategoryRepairNewInfoDao() {
        return reportCategoryRepairNewInfoDao;
    }

    public void setReportCategoryRepairNewInfoDao(ReportCategoryRepairNewInfoDao reportCategoryRepairNewInfoDao) {
        this.reportCategoryRepairNewInfoDao = reportCategoryRepairNewInfoDao;
    }

    public List<ReportTypeInfoDaoListBean> getReportTypeInfoDaoList() {
        return reportTypeInfoDaoList;
    }

    public void setReportTypeInfoDaoList(List<ReportTypeInfoDaoListBean> reportTypeInfoDaoList) {
        this.reportTypeInfoDaoList = reportTypeInfoDaoList;
    }

    public List<ReportLocalInfoDaoListBean> getReportLocalInfoDaoList() {
        return reportLocalInfoDaoList;
    }

    public void setReportLocalInfoDaoList(List<ReportLocalInfoDaoListBean> reportLocalInfoDaoList) {
        this.reportLocalInfoDaoList = reportLocalInfoDaoList;
    }

    /**
     * The default category pick. Its reportCategoryRepairNewInfoDaoList field is a String, not a
     * list, even though it shares its name with the list fields elsewhere in this file.
     */
    public static class ReportCategoryRepairNewInfoDefaultDaoBean {

        private String reportCategoryRepairNewInfoDaoList;
        private String reportCategoryId;
        private String reportCategoryName;

        public String getReportCategoryRepairNewInfoDaoList() {
            return reportCategoryRepairNewInfoDaoList;
        }

        public void setReportCategoryRepairNewInfoDaoList(String reportCategoryRepairNewInfoDaoList) {
            this.reportCategoryRepairNewInfoDaoList = reportCategoryRepairNewInfoDaoList;
        }

        public String getReportCategoryId() {
            return reportCategoryId;
        }

        public void setReportCategoryId(String reportCategoryId) {
            this.reportCategoryId = reportCategoryId;
        }

        public String getReportCategoryName() {
            return reportCategoryName;
        }

        public void setReportCategoryName(String reportCategoryName) {
            this.reportCategoryName = reportCategoryName;
        }
    }

    /**
     * The default location pick. It has the same id/name shape as ReportLocalInfoDaoListBean but
     * does not implement Serializable.
     */
    public static class ReportLocalInfoDefaultDaoBean {

        private String reportLocalId;
        private String reportLocalName;

        public String getReportLocalId() {
            return reportLocalId;
        }

        public void setReportLocalId(String reportLocalId) {
            this.reportLocalId = reportLocalId;
        }

        public String getReportLocalName() {
            return reportLocalName;
        }

        public void setReportLocalName(String reportLocalName) {
            this.reportLocalName = reportLocalName;
        }
    }

    public static class ReportCategoryRepairNewInfoDao {

        private String reportCategoryId;
        private String reportCategoryName;

        public String getReportCategoryId() {
            return reportCategoryId;
        }

        public void setReportCategoryId(String reportCategoryId) {
            this.reportCategoryId = reportCategoryId;
        }

        public String getReportCategoryName() {
            return reportCategoryName;
        }

        public void setReportCategoryName(String reportCategoryName) {
            this.reportCategoryName = reportCategoryName;
        }
    }

    /**
     * Serializable, so single entries, or a serializable list of them, can go through Java
     * serialization, such as Intent extras, without the outer class.
     */
    public static class ReportTypeInfoDaoListBean implements Serializable {

        private String reportTypeId;
        private String reportTypeName;

        public String getReportTypeId() {
            return reportTypeId;
        }

        public void setReportTypeId(String reportTypeId) {
            this.reportTypeId = reportTypeId;
        }

        public String getReportTypeName() {
            return reportTypeName;
        }

        public void setReportTypeName(String reportTypeName) {
            this.reportTypeName = reportTypeName;
        }
    }

    /**
     * A location choice, Serializable for the same reason as the type entries.
     */
    public static class ReportLocalInfoDaoListBean implements Serializable {

        private String reportLocalId;
        private String reportLocalName;

        public String getReportLocalId() {
            return reportLocalId;
        }

        public void setReportLocalId(String reportLocalId) {
            this.reportLocalId = reportLocalId;
        }

        public String getReportLocalName() {
            return reportLocalName;
        }

        public void setReportLocalName(String reportLocalName) {
            this.reportLocalName = reportLocalName;
        }
    }

    /**
     * A recursive category node whose reportCategoryRepairNewInfoDaoList holds children of the
     * same type. The tree is walked by reading getReportCategoryInfoDaoList at each level until it
     * returns null or an empty list. Serializing one node also serializes its whole subtree.
     */
    public static class ReportCategoryInfoDaoListBean implements Serializable {

        private String reportCategoryId;
        private String reportCategoryName;
        /**
         * The field name differs from its accessors, which use reportCategoryInfoDaoList, so
         * field-based and property-based binders see different keys.
         */
        private List<ReportCategoryInfoDaoListBean> reportCategoryRepairNewInfoDaoList;

        public List<ReportCategoryInfoDaoListBean> getReportCategoryInfoDaoList() {
            return reportCategoryRepairNewInfoDaoList;
        }

        public void setReportCategoryInfoDaoList(List<ReportCategoryInfoDaoListBean> reportCategoryRepairNewInfoDaoList) {
            this.reportCategoryRepairNewInfoDaoList = reportCategoryRepairNewInfoDaoList;
        }

        public String getReportCategoryId() {
            return reportCategoryId;
        }

        public void setReportCategoryId(String reportCategoryId) {
            this.reportCategoryId = reportCategoryId;
        }

        public String getReportCategoryName() {
            return reportCategoryName;
        }

        public void setReportCategoryName(String reportCategoryName) {
            this.reportCategoryName = reportCategoryName;
        }

    }
}
