/*
 * Holds two parallel lists read from JSON, houseList and carportList, whose element classes have
 * the same fields: an id and an es id, a full name, a type, a total amount string and a list of
 * per-charge-item detail rows. Each list class declares its own ItemDetailDTO, so the two row
 * types are distinct and cannot be mixed in one List even though their fields match. Amounts stay
 * strings throughout. Item amounts and the carport total read as "0.00" when null or empty, while
 * the house total is returned as parsed.
 */
package com.bradedex.housekeeper.housemanger.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewSeePrepaidDetail {

    /**
     * Either list is null when its key is absent, so callers must check each one before iterating
     * it.
     */
    @SerializedName("houseList")
    private List<HouseListDTO> houseList;
    @SerializedName("carportList")
    private List<CarportListDTO> carportList;

    public List<HouseListDTO> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<HouseListDTO> houseList) {
        this.houseList = houseList;
    }

    public List<CarportListDTO> getCarportList() {
        return carportList;
    }

    public void setCarportList(List<CarportListDTO> carportList) {
        this.carportList = carportList;
    }

    public static class HouseListDTO {

        /**
         * houseId is a String here, unlike the long houseId in NewSeePrepaidBean, so matching ids
         * between the two needs a conversion.
         */
        @SerializedName("houseId")
        private String houseId;
        @SerializedName("houseFullname")
        private String houseFullname;
        @SerializedName("esHouseId")
        private String esHouseId;
        @SerializedName("houseType")
        private String houseType;
        /**
         * The total is kept as a string, and no code here checks that it equals the sum of the
         * itemDetail amounts.
         */
        @SerializedName("totalAmount")
        private String totalAmount;
        @SerializedName("itemDetail")
        private List<ItemDetailDTO> itemDetail;

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        /**
         * No fallback: a missing "totalAmount" returns null, whereas CarportListDTO.getTotalAmount
         * returns "0.00".
         */
        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        public List<ItemDetailDTO> getItemDetail() {
            return itemDetail;
        }

        public void setItemDetail(List<ItemDetailDTO> itemDetail) {
            this.itemDetail = itemDetail;
        }

        public String getEsHouseId() {
            return esHouseId;
        }

        public void setEsHouseId(String esHouseId) {
            this.esHouseId = esHouseId;
        }

        public String getHouseFullname() {
            return houseFullname;
        }

        public void setHouseFullname(String houseFullname) {
            this.houseFullname = houseFullname;
        }

        /**
         * Row for one charge item of a house; chargeItemId is a string here.
         */
        public static class ItemDetailDTO {

            @SerializedName("amount")
            private String amount;
            @SerializedName("chargeItemId")
            private String chargeItemId;
            @SerializedName("chargeItemName")
            private String chargeItemName;

            public String getAmount() {
                // TextUtils.isEmpty covers both null and "", so a missing amount reads as "0.00",
                // which parses as zero if the caller converts it to a number.
                return TextUtils.isEmpty(amount) ? "0.00":amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getChargeItemName() {
                return chargeItemName;
            }

            public void setChargeItemName(String chargeItemName) {
                this.chargeItemName = chargeItemName;
            }

            public String getChargeItemId() {
                return chargeItemId;
            }

            public void setChargeItemId(String chargeItemId) {
                this.chargeItemId = chargeItemId;
            }

        }
    }

    /**
     * Same layout as HouseListDTO, with its own nested row type.
     */
    public static class CarportListDTO {

        @SerializedName("houseId")
        private String houseId;
        @SerializedName("houseFullname")
        private String houseFullname;
        @SerializedName("esHouseId")
        private String esHouseId;
        @SerializedName("houseType")
        private String houseType;
        @SerializedName("totalAmount")
        private String totalAmount;
        @SerializedName("itemDetail")
        private List<ItemDetailDTO> itemDetail;

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getTotalAmount() {
            // Returns "0.00" for a null or empty total, so callers never get null from this
            // getter.
            return TextUtils.isEmpty(totalAmount) ? "0.00":totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        public List<ItemDetailDTO> getItemDetail() {
            return itemDetail;
        }

        public void setItemDetail(List<ItemDetailDTO> itemDetail) {
            this.itemDetail = itemDetail;
        }

        public String getEsHouseId() {
            return esHouseId;
        }

        public void setEsHouseId(String esHouseId) {
            this.esHouseId = esHouseId;
        }

        public String getHouseFullname() {
            return houseFullname;
        }

        public void setHouseFullname(String houseFullname) {
            this.houseFullname = houseFullname;
        }

        /**
         * A separate class from HouseListDTO.ItemDetailDTO with identical fields; a change to one
         * must be copied to the other to keep both lists alike.
         */
        public static class ItemDetailDTO {

            @SerializedName("amount")
            private String amount;
            @SerializedName("chargeItemId")
            private String chargeItemId;
            @SerializedName("chargeItemName")
            private String chargeItemName;

            public String getAmount() {
                // Same "0.00" fallback as the house row.
                return TextUtils.isEmpty(amount) ? "0.00":amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getChargeItemName() {
                return chargeItemName;
            }

            public void setChargeItemName(String chargeItemName) {
                this.chargeItemName = chargeItemName;
            }

            public String getChargeItemId() {
                return chargeItemId;
            }

            public void setChargeItemId(String chargeItemId) {
                this.chargeItemId = chargeItemId;
            }

        }
    }
}
