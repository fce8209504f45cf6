/*
 * Maps a prepaid charge entry to and from JSON through Gson, using the @SerializedName key on each
 * field. The top level names a house and a charge item, keeps its charge period both as long
 * values and as strings, and holds an optional precinct promotion and a list of child entries.
 * ChildListDTO repeats the same fields except price and holds its own childList, so entries form a
 * tree of any depth. PrecinctPromotionDTO adds a promotion's dates, item ids and a list of month
 * and proportion pairs. Name, code and type getters turn null or empty into "", while times, price
 * and lists come back exactly as parsed and may be null.
 */
package com.bradedex.housekeeper.housemanger.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewSeePrepaidBean {

    /**
     * Primitive long, so a missing or null "houseId" in the JSON leaves it 0 rather than null;
     * chargeItemId and the two charge times behave the same way.
     */
    @SerializedName("houseId")
    private long houseId;
    @SerializedName("serviceCode")
    private String serviceCode;
    @SerializedName("chargeItemId")
    private long chargeItemId;
    @SerializedName("chargeItemName")
    private String chargeItemName;
    /**
     * Null when the JSON has no "precinctPromotion"; getPrecinctPromotion has no fallback, so
     * callers must check it before reading it.
     */
    @SerializedName("precinctPromotion")
    private PrecinctPromotionDTO precinctPromotion;
    /**
     * Children use ChildListDTO, not this class, so they carry no price; the list is null when the
     * key is absent.
     */
    @SerializedName("childList")
    private List<ChildListDTO> childList;
    /**
     * chargeStartTime and chargeEndTime are numbers and startTime and endTime are strings; nothing
     * in this class keeps the two forms in step, so setting one pair leaves the other unchanged.
     */
    @SerializedName("chargeStartTime")
    private long chargeStartTime;
    @SerializedName("chargeEndTime")
    private long chargeEndTime;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("type")
    private String type;

    /**
     * Kept as the string that was sent; numeric use needs parsing by the caller, and getPrice may
     * return null.
     */
    @SerializedName("price")
    private String price;

    private double amount;

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public String getServiceCode() {
        // TextUtils.isEmpty is true for both null and "", so either case returns ""; for example,
        // JSON without "serviceCode" gives "" here but null from a direct field read.
        // getChargeItemName and getType use the same fallback.
        return TextUtils.isEmpty(serviceCode) ? "" : serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public long getChargeItemId() {
        return chargeItemId;
    }

    public void setChargeItemId(long chargeItemId) {
        this.chargeItemId = chargeItemId;
    }

    public String getChargeItemName() {
        return TextUtils.isEmpty(chargeItemName) ? "" : chargeItemName;
    }

    public void setChargeItemName(String chargeItemName) {
        this.chargeItemName = chargeItemName;
    }

    public PrecinctPromotionDTO getPrecinctPromotion() {
        return precinctPromotion;
    }

    public void setPrecinctPromotion(PrecinctPromotionDTO precinctPromotion) {
        this.precinctPromotion = precinctPromotion;
    }

    public List<ChildListDTO> getChildList() {
        return childList;
    }

    public void setChildList(List<ChildListDTO> childList) {
        this.childList = childList;
    }

    public long getChargeStartTime() {
        return chargeStartTime;
    }

    public void setChargeStartTime(long chargeStartTime) {
        this.chargeStartTime = chargeStartTime;
    }

    public long getChargeEndTime() {
        return chargeEndTime;
    }

    public void setChargeEndTime(long chargeEndTime) {
        this.chargeEndTime = chargeEndTime;
    }

    /**
     * No fallback here, unlike the name getters, so a missing "startTime" returns null; getEndTime
     * behaves the same.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getType() {
        return TextUtils.isEmpty(type) ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Stores the value as given, with no rounding or sign check.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Same fields and getter fallbacks as the enclosing class except price, so code that reads
     * price must stay at the top level.
     */
    public static class ChildListDTO {

        @SerializedName("houseId")
        private long houseId;
        @SerializedName("serviceCode")
        private String serviceCode;
        @SerializedName("chargeItemId")
        private long chargeItemId;
        @SerializedName("chargeItemName")
        private String chargeItemName;
        @SerializedName("precinctPromotion")
        private PrecinctPromotionDTO precinctPromotion;
        /**
         * Self-referencing list: each child may hold further children, so walking the tree means
         * recursing until a childList is null or empty.
         */
        @SerializedName("childList")
        private List<ChildListDTO> childList;
        @SerializedName("chargeStartTime")
        private long chargeStartTime;
        @SerializedName("chargeEndTime")
        private long chargeEndTime;
        @SerializedName("startTime")
        private String startTime;
        @SerializedName("endTime")
        private String endTime;
        @SerializedName("type")
        private String type;

        private double amount;

        public long getHouseId() {
            return houseId;
        }

        public void setHouseId(long houseId) {
            this.houseId = houseId;
        }

        public String getServiceCode() {
            // Same null-or-empty to "" rule as the top-level getter; serviceCode, chargeItemName
            // and type in a child all behave this way.
            return TextUtils.isEmpty(serviceCode) ? "":serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public long getChargeItemId() {
            return chargeItemId;
        }

        public void setChargeItemId(long chargeItemId) {
            this.chargeItemId = chargeItemId;
        }

        public String getChargeItemName() {
            return TextUtils.isEmpty(chargeItemName) ? "":chargeItemName;
        }

        public void setChargeItemName(String chargeItemName) {
            this.chargeItemName = chargeItemName;
        }

        public PrecinctPromotionDTO getPrecinctPromotion() {
            return precinctPromotion;
        }

        public void setPrecinctPromotion(PrecinctPromotionDTO precinctPromotion) {
            this.precinctPromotion = precinctPromotion;
        }

        public List<ChildListDTO> getChildList() {
            return childList;
        }

        public void setChildList(List<ChildListDTO> childList) {
            this.childList = childList;
        }

        public long getChargeStartTime() {
            return chargeStartTime;
        }

        public void setChargeStartTime(long chargeStartTime) {
            this.chargeStartTime = chargeStartTime;
        }

        public long getChargeEndTime() {
            return chargeEndTime;
        }

        public void setChargeEndTime(long chargeEndTime) {
            this.chargeEndTime = chargeEndTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getType() {
            return TextUtils.isEmpty(type) ? "":type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getAmount() {
            return amount;
        }

    }

    /**
     * Declares precinctId and precinctName first and its other fields after those accessors; Gson
     * matches fields by their annotated keys, so declaration order has no effect on parsing.
     */
    public static class PrecinctPromotionDTO {
        @SerializedName("precinctId")
        private long precinctId;
        @SerializedName("precinctName")
        private String precinctName;

        public long getPrecinctId() {
            return precinctId;
        }

        public void setPrecinctId(long precinctId) {
            this.precinctId = precinctId;
        }

        public String getPrecinctName() {
            // Returns "" for a null or empty name, while precinctId, a long, is 0 when absent.
            return TextUtils.isEmpty(precinctName) ? "":precinctName;
        }

        public void setPrecinctName(String precinctName) {
            this.precinctName = precinctName;
        }

        @SerializedName("id")
        private long id;
        @SerializedName("standardId")
        private String standardId;
        @SerializedName("standardName")
        private String standardName;
        @SerializedName("startDate")
        private String startDate;
        @SerializedName("endDate")
        private String endDate;
        @SerializedName("prePaymentChargeItemName")
        private String prePaymentChargeItemName;
        @SerializedName("promotionChargeItemName")
        private String promotionChargeItemName;
        /**
         * Primitive int, so it is 0 when the JSON omits it.
         */
        @SerializedName("promotionAfterMonth")
        private int promotionAfterMonth;
        /**
         * Boxed Long lists; each is null when its key is absent, so callers need a null check
         * before calling contains or iterating.
         */
        @SerializedName("prePaymentChargeItemIds")
        private List<Long> prePaymentChargeItemIds;
        @SerializedName("promotionChargeItemIds")
        private List<Long> promotionChargeItemIds;
        /**
         * Pairs keep the order of the JSON array; nothing here sorts them or removes duplicate
         * months.
         */
        @SerializedName("promotionMonthProportion")
        private List<PromotionMonthProportionDTO> promotionMonthProportion;

        public String getStandardId() {
            return TextUtils.isEmpty(standardId) ? "":standardId;
        }

        public void setStandardId(String standardId) {
            this.standardId = standardId;
        }

        public String getStandardName() {
            return TextUtils.isEmpty(standardName) ? "":standardName;
        }

        public void setStandardName(String standardName) {
            this.standardName = standardName;
        }

        public String getStartDate() {
            // Returned as parsed with no fallback, so it may be null; getEndDate behaves the same.
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getPrePaymentChargeItemName() {
            // Both promotion item name getters map null or empty to "".
            return TextUtils.isEmpty(prePaymentChargeItemName) ? "":prePaymentChargeItemName;
        }

        public void setPrePaymentChargeItemName(String prePaymentChargeItemName) {
            this.prePaymentChargeItemName = prePaymentChargeItemName;
        }

        public String getPromotionChargeItemName() {
            return TextUtils.isEmpty(promotionChargeItemName) ? "":promotionChargeItemName;
        }

        public void setPromotionChargeItemName(String promotionChargeItemName) {
            this.promotionChargeItemName = promotionChargeItemName;
        }

        public List<PromotionMonthProportionDTO> getPromotionMonthProportion() {
            return promotionMonthProportion;
        }

        public void setPromotionMonthProportion(List<PromotionMonthProportionDTO> promotionMonthProportion) {
            this.promotionMonthProportion = promotionMonthProportion;
        }

        public int getPromotionAfterMonth() {
            return promotionAfterMonth;
        }

        public void setPromotionAfterMonth(int promotionAfterMonth) {
            this.promotionAfterMonth = promotionAfterMonth;
        }

        public List<Long> getPrePaymentChargeItemIds() {
            return prePaymentChargeItemIds;
        }

        public void setPrePaymentChargeItemIds(List<Long> prePaymentChargeItemIds) {
            this.prePaymentChargeItemIds = prePaymentChargeItemIds;
        }

        public List<Long> getPromotionChargeItemIds() {
            return promotionChargeItemIds;
        }

        public void setPromotionChargeItemIds(List<Long> promotionChargeItemIds) {
            this.promotionChargeItemIds = promotionChargeItemIds;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        /**
         * Pairs a month count with a proportion; both are primitives, so a pair that lacks a key
         * parses as 0 for that value.
         */
        public static class PromotionMonthProportionDTO {
            @SerializedName("proportion")
            private double proportion;
            @SerializedName("month")
            private int month;

            /**
             * The only constructor, used to build pairs in code; because there is no no-argument
             * constructor, Gson creates parsed instances without running it, so their values come
             * only from the JSON.
             */
            public PromotionMonthProportionDTO(double proportion, int month) {
                this.proportion = proportion;
                this.month = month;
            }

            public double getProportion() {
                return proportion;
            }

            public void setProportion(double proportion) {
                this.proportion = proportion;
            }

            public int getMonth() {
                return month;
            }

            public void setMonth(int month) {
                this.month = month;
            }

        }
    }
}
