/*
 * Wraps a list of step-to-department entries. The nested AllocationBean is a different class from
 * the top-level AllocationBean: it has String ids and reuses the department entries of
 * TotalAllocationBean.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

import java.util.List;

/**
 * 带有部门的全部步骤列表
 */
public class AllocationBeans {
    private List<AllocationBean> data;

    /**
     * The only constructor takes the list, so callers must pass one, possibly null, when creating
     * the wrapper.
     */
    public AllocationBeans(List<AllocationBean> data) {
        this.data = data;
    }

    public List<AllocationBean> getData() {
        return data;
    }

    public void setData(List<AllocationBean> data) {
        this.data = data;
    }

    /**
     * Links one stepId to a department by name and id, all as Strings, plus a list of further
     * department entries.
     */
    public static class AllocationBean {
        /**
         * 预演步骤
         */
        private String stepId;
        /**
         * 部门名称
         */
        private String functionalDepartmentName;
        /**
         * 部门id
         */
        private String functionalDepartmentId;

        /**
         * Null until set; the getter hands back the stored list itself.
         */
        private List<TotalAllocationBean.DataBean.FunctionalDepartmentListBean> functionalDepartmentList;

        public List<TotalAllocationBean.DataBean.FunctionalDepartmentListBean> getFunctionalDepartmentList() {
            return functionalDepartmentList;
        }

        public void setFunctionalDepartmentList(List<TotalAllocationBean.DataBean.FunctionalDepartmentListBean> functionalDepartmentList) {
            this.functionalDepartmentList = functionalDepartmentList;
        }

        public String getFunctionalDepartmentName() {
            return functionalDepartmentName;
        }

        public void setFunctionalDepartmentName(String functionalDepartmentName) {
            this.functionalDepartmentName = functionalDepartmentName;
        }

        public String getFunctionalDepartmentId() {
            return functionalDepartmentId;
        }

        public void setFunctionalDepartmentId(String functionalDepartmentId) {
            this.functionalDepartmentId = functionalDepartmentId;
        }

        public String getStepId() {
            return stepId;
        }

        public void setStepId(String stepId) {
            this.stepId = stepId;
        }
    }

}
