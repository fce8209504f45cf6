/*
 * Models a list response: a success flag and message, two untyped extra payloads, and a list of
 * DataBean records. Each DataBean is a flat record whose fields cover several kinds of message at
 * once, such as rental periods, post times, evaluations, stock purchases and verifications, so a
 * given record may fill only some of them. The class only stores values; callers read success and
 * msg before using data.
 */
package com.bradedex.housekeeper.environment.bean;

import java.util.List;

public class EvalMessageListEntity {

    /**
     * obj and obj_other are typed as Object, so callers must cast or inspect them at runtime
     * before use.
     */
    private Object obj;
    private Object obj_other;
    private String msg;
    /**
     * Defaults to false until set, so an entity that was never filled reads as a failure.
     */
    private boolean success;
    /**
     * Null until setData is called; callers should check before iterating.
     */
    private List<DataBean> data;

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public Object getObj_other() {
        return obj_other;
    }

    public void setObj_other(Object obj_other) {
        this.obj_other = obj_other;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Reports the stored flag only; it does not look at msg or data.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller are seen by this
     * entity.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the given list reference as is, so later changes to that list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so records can be created without an enclosing EvalMessageListEntity instance.
     */
    public static class DataBean {
        /**
         * Rental start and end are held as plain strings; no date format is parsed or checked
         * here.
         */
        private String rentStartTime;
        private String rentEndTime;
        private String operatorType;
        private String pledgePost;
        private String outPost;
        /**
         * id and projectId are strings, so identifiers are compared with equals rather than ==.
         */
        private String id;
        private String organName;
        private String projectId;
        /**
         * createTime and updateTime, like every time field in this record, stay as text, so
         * ordering or arithmetic needs parsing by the caller.
         */
        private String createTime;
        private String examineState;
        private String unit;
        private String updateTime;
        private String projectName;
        private String evaluateStartDate;
        /**
         * cores, postNumber and evaluateLevel are strings, so any numeric comparison on them needs
         * parsing first; e.g. "10" sorts before "9" as text.
         */
        private String cores;
        private String postNumber;
        private String evaluateLevel;
        /**
         * One of the few numeric fields: it reads 0 when never set, which cannot be told apart
         * from a real score of zero.
         */
        private int evaluateTotalScore;
        /**
         * messageType and fromType are kept as free text; nothing here restricts them to a fixed
         * set of values.
         */
        private String messageType;
        private String postStartTime;
        private String postEndTime;
        private String supplierName;//供应商
        /**
         * Prices are text, so a caller must parse them before computing, e.g. totalPrice "12.50"
         * becomes 12.5 via Double.parseDouble, and a null or non-numeric value throws there.
         */
        private String totalPrice;//总价
        private String stockCatalog;//物料类别
        private String stockPrice;//物料价格
        private String stockPurpose;//用途
        /**
         * A double, unlike the string prices, so it reads 0.0 when unset and carries binary
         * rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double monthActualAmount;//月度实际金额
        private String verifyTime;//审核时间
        /**
         * verifyNote and revert are plain text with no length or content checks here.
         */
        private String verifyNote;
        private String revert;
        private String fromType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOutPost() {
            return outPost;
        }

        public void setOutPost(String outPost) {
            this.outPost = outPost;
        }

        public String getStockPrice() {
            return stockPrice;
        }

        public void setStockPrice(String stockPrice) {
            this.stockPrice = stockPrice;
        }

        /**
         * stockNumber and stockCreateByName sit among the accessors; field order does not affect
         * the class, and stockNumber reads 0 when unset.
         */
        private int stockNumber;
        private String stockCreateByName;

        public int getStockNumber() {
            return stockNumber;
        }

        public void setStockNumber(int stockNumber) {
            this.stockNumber = stockNumber;
        }

        public String getMessageType() {
            return messageType;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
        }

        public String getExamineState() {
            return examineState;
        }

        public void setExamineState(String examineState) {
            this.examineState = examineState;
        }

        public String getPostStartTime() {
            return postStartTime;
        }

        public void setPostStartTime(String postStartTime) {
            this.postStartTime = postStartTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getRentEndTime() {
            return rentEndTime;
        }

        public void setRentEndTime(String rentEndTime) {
            this.rentEndTime = rentEndTime;
        }

        public String getPostNumber() {
            return postNumber;
        }

        public void setPostNumber(String postNumber) {
            this.postNumber = postNumber;
        }

        public String getPledgePost() {
            return pledgePost;
        }

        public void setPledgePost(String pledgePost) {
            this.pledgePost = pledgePost;
        }

        public String getEvaluateLevel() {
            return evaluateLevel;
        }

        public void setEvaluateLevel(String evaluateLevel) {
            this.evaluateLevel = evaluateLevel;
        }

        public String getPostEndTime() {
            return postEndTime;
        }

        public void setPostEndTime(String postEndTime) {
            this.postEndTime = postEndTime;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getRentStartTime() {
            return rentStartTime;
        }

        public void setRentStartTime(String rentStartTime) {
            this.rentStartTime = rentStartTime;
        }

        public String getFromType() {
            return fromType;
        }

        public void setFromType(String fromType) {
            this.fromType = fromType;
        }

        public String getCores() {
            return cores;
        }

        public void setCores(String cores) {
            this.cores = cores;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getRevert() {
            return revert;
        }

        public void setRevert(String revert) {
            this.revert = revert;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public int getEvaluateTotalScore() {
            return evaluateTotalScore;
        }

        /**
         * Accepts any int, including negatives; no range is enforced.
         */
        public void setEvaluateTotalScore(int evaluateTotalScore) {
            this.evaluateTotalScore = evaluateTotalScore;
        }

        public String getEvaluateStartDate() {
            return evaluateStartDate;
        }

        public void setEvaluateStartDate(String evaluateStartDate) {
            this.evaluateStartDate = evaluateStartDate;
        }

        public double getMonthActualAmount() {
            return monthActualAmount;
        }

        /**
         * Stores the value as given; no rounding or range check is applied.
         */
        public void setMonthActualAmount(double monthActualAmount) {
            this.monthActualAmount = monthActualAmount;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getVerifyTime() {
            return verifyTime;
        }

        public void setVerifyTime(String verifyTime) {
            this.verifyTime = verifyTime;
        }

        public String getOrganName() {
            return organName;
        }

        public void setOrganName(String organName) {
            this.organName = organName;
        }

        public String getStockCatalog() {
            return stockCatalog;
        }

        public void setStockCatalog(String stockCatalog) {
            this.stockCatalog = stockCatalog;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getStockPurpose() {
            return stockPurpose;
        }

        public void setStockPurpose(String stockPurpose) {
            this.stockPurpose = stockPurpose;
        }

        public String getMessageStatus() {
            return messageStatus;
        }

        public void setMessageStatus(String messageStatus) {
            this.messageStatus = messageStatus;
        }

        /**
         * messageStatus is another free-text state field alongside examineState; no set of values
         * is enforced.
         */
        private String messageStatus;

        public String getVerifyNote() {
            return verifyNote;
        }

        public void setVerifyNote(String verifyNote) {
            this.verifyNote = verifyNote;
        }

        public String getStockBrand() {
            return stockBrand;
        }

        public void setStockBrand(String stockBrand) {
            this.stockBrand = stockBrand;
        }

        public String getStockSpec() {
            return stockSpec;
        }

        public void setStockSpec(String stockSpec) {
            this.stockSpec = stockSpec;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public String getStockSerialNumber() {
            return stockSerialNumber;
        }

        public void setStockSerialNumber(String stockSerialNumber) {
            this.stockSerialNumber = stockSerialNumber;
        }

        public String getStockCreateByName() {
            return stockCreateByName;
        }

        public void setStockCreateByName(String stockCreateByName) {
            this.stockCreateByName = stockCreateByName;
        }

        public String getVerifyCreateByName() {
            return verifyCreateByName;
        }

        public void setVerifyCreateByName(String verifyCreateByName) {
            this.verifyCreateByName = verifyCreateByName;
        }

        /**
         * The remaining stock and verifier fields are declared at the end of the class; each still
         * has a getter and setter above.
         */
        private String stockBrand;
        private String stockSpec;
        private String stockName;
        private String stockSerialNumber;
        private String verifyCreateByName;
    }
}
