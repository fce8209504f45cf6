/*
 * Models a response envelope (status code, request id, success flag, error list and redirect
 * value) whose payload nests as DataBean and then as ResultDataBean, which holds integer counters.
 * Reaching a counter means walking getData(), then getResultData(), then the counter's getter, and
 * any link may be null if it was never set. The counters are primitives, so an unset one reads as
 * 0. The identifiers are typed Object and the category list is List<?>, so their concrete types
 * depend on whatever filled the object.
 */
package com.bradedex.cjcy.bean;

import java.util.List;

public class QuestionBean {

    /**
     * Because the field is an int, an absent code reads as 0 and cannot be told apart from a real
     * 0.
     */
    private int code;
    private DataBean data;
    /**
     * The field is typed Object, so a reader must check its runtime type before casting.
     */
    private Object redirectUrl;
    private String requestId;
    /**
     * A primitive boolean defaults to false, so a response that never sets this field looks the
     * same as an explicit failure.
     */
    private boolean serviceSuccess;
    /**
     * With a wildcard element type, items come back only as Object, and the setter accepts a list
     * of any element type.
     */
    private List<?> errors;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public boolean isServiceSuccess() {
        return serviceSuccess;
    }

    public void setServiceSuccess(boolean serviceSuccess) {
        this.serviceSuccess = serviceSuccess;
    }

    public List<?> getErrors() {
        return errors;
    }

    public void setErrors(List<?> errors) {
        this.errors = errors;
    }

    /**
     * Because this type is static, it can be created without a QuestionBean instance. It is a
     * separate type from UndertakeStateBean.DataBean despite the same name and single resultData
     * field, so the two cannot be assigned to each other.
     */
    public static class DataBean {

        private ResultDataBean resultData;

        public ResultDataBean getResultData() {
            return resultData;
        }

        public void setResultData(ResultDataBean resultData) {
            this.resultData = resultData;
        }

        public static class ResultDataBean {

            /**
             * No method keeps these counts consistent with one another; for example, nothing keeps
             * mustHandleDone at or below mustHandle. Each field holds exactly what was set, or 0
             * if nothing was.
             */
            private int defectAll;
            private int handleCount;
            private int handleTimes;
            private int mustHandle;
            private int mustHandleDone;
            private int notHandleCount;
            private int notMustHandle;
            private int notMustHandleDone;
            /**
             * These three fields are Object rather than String, so their values may be of any
             * type, including null.
             */
            private Object projectDefectId;
            private Object projectNo;
            private Object stageId;
            private List<?> projectDefectCategory;

            public int getDefectAll() {
                return defectAll;
            }

            public void setDefectAll(int defectAll) {
                this.defectAll = defectAll;
            }

            public int getHandleCount() {
                return handleCount;
            }

            public void setHandleCount(int handleCount) {
                this.handleCount = handleCount;
            }

            public int getHandleTimes() {
                return handleTimes;
            }

            public void setHandleTimes(int handleTimes) {
                this.handleTimes = handleTimes;
            }

            public int getMustHandle() {
                return mustHandle;
            }

            public void setMustHandle(int mustHandle) {
                this.mustHandle = mustHandle;
            }

            public int getMustHandleDone() {
                return mustHandleDone;
            }

            public void setMustHandleDone(int mustHandleDone) {
                this.mustHandleDone = mustHandleDone;
            }

            public int getNotHandleCount() {
                return notHandleCount;
            }

            public void setNotHandleCount(int notHandleCount) {
                this.notHandleCount = notHandleCount;
            }

            public int getNotMustHandle() {
                return notMustHandle;
            }

            public void setNotMustHandle(int notMustHandle) {
                this.notMustHandle = notMustHandle;
            }

            public int getNotMustHandleDone() {
                return notMustHandleDone;
            }

            public void setNotMustHandleDone(int notMustHandleDone) {
                this.notMustHandleDone = notMustHandleDone;
            }

            public Object getProjectDefectId() {
                return projectDefectId;
            }

            public void setProjectDefectId(Object projectDefectId) {
                this.projectDefectId = projectDefectId;
            }

            public Object getProjectNo() {
                return projectNo;
            }

            public void setProjectNo(Object projectNo) {
                this.projectNo = projectNo;
            }

            public Object getStageId() {
                return stageId;
            }

            public void setStageId(Object stageId) {
                this.stageId = stageId;
            }

            public List<?> getProjectDefectCategory() {
                return projectDefectCategory;
            }

            public void setProjectDefectCategory(List<?> projectDefectCategory) {
                this.projectDefectCategory = projectDefectCategory;
            }
        }
    }
}
