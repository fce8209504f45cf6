/*
 * Holds one meter row with its reading, codes, house name, recharge tip and balance, all as
 * strings mapped from JSON keys by Gson's SerializedName. Only the balance getter transforms its
 * value, turning the stored numeric text into a two-decimal display string, prefixed with 欠 for
 * negatives, or a placeholder when empty.
 */
package com.bradedex.housekeeper.ammeter.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class MeterListBean {

    /**
     * readingNumber : 11
     * meterCode : 11
     * meterId : 1
     * housesName : 1分公司(VAT)_1区域_1城市_1项目_频繁丧尸_107
     * rechargeTips : -500.00
     * balance : 30.00
     * housesCode : 001010200107
     */

    @SerializedName("readingNumber")
    private String readingNumber;
    @SerializedName("meterCode")
    private String meterCode;
    @SerializedName("meterId")
    private String meterId;
    @SerializedName("housesName")
    private String housesName;
    @SerializedName("rechargeTips")
    private String rechargeTips;
    @SerializedName("balance")
    private String balance;
    @SerializedName("housesCode")
    private String housesCode;

    /**
     * Rounds half up to two places and appends " ¥". Example: "-12.345" rounds to -12.35, its
     * minus is cut and the result is "欠12.35 ¥"; "30" gives "30.00 ¥"; null or empty gives "-- ¥".
     */
    public String getBalance() {
        if (!TextUtils.isEmpty(balance)) {
            // When either yen sign is present, the last character is dropped and written back to
            // the field, so later calls parse the stored text directly; text that is still not
            // numeric makes the BigDecimal constructor throw NumberFormatException.
            if (balance.contains("￥") || balance.contains("¥")) {
                balance = balance.substring(0, balance.length() - 1);
            }
            BigDecimal bigDecimal = new BigDecimal(balance);
            String s = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            // The sign is tested on the rounded text, and substring(1) removes the minus from
            // the rounded text so that 欠 takes its place.
            if (s.startsWith("-")) {
                return "欠" + s.substring(1) + " ¥";
            } else {
                return s + " ¥";
            }
        }
        return "-- ¥";
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getHousesName() {
        return housesName;
    }

    public void setHousesName(String housesName) {
        this.housesName = housesName;
    }

    public String getMeterId() {
        return meterId;
    }

    public void setMeterId(String meterId) {
        this.meterId = meterId;
    }

    public String getHousesCode() {
        return housesCode;
    }

    public void setHousesCode(String housesCode) {
        this.housesCode = housesCode;
    }

    public String getMeterCode() {
        return meterCode;
    }

    public void setMeterCode(String meterCode) {
        this.meterCode = meterCode;
    }

    public String getReadingNumber() {
        return readingNumber;
    }

    public void setReadingNumber(String readingNumber) {
        this.readingNumber = readingNumber;
    }

    public String getRechargeTips() {
        return rechargeTips;
    }

    public void setRechargeTips(String rechargeTips) {
        this.rechargeTips = rechargeTips;
    }
}
