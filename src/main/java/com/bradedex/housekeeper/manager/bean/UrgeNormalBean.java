/*
 * Holds per-building counts as four Strings with plain getters and setters and no checks. Because
 * the counts are Strings, arithmetic needs parsing, and Integer.parseInt throws
 * NumberFormatException on null or non-digit text.
 */
package com.bradedex.housekeeper.manager.bean;

public class UrgeNormalBean {

    /**
     * arrearHouseNum : 欠费房屋数量
     * buidingCode : 楼栋编号
     * buidingName : 楼栋名称
     * zeroDunHouseNum : 零次催收房屋数量
     */

    private String arrearHouseNum;
    private String buidingCode;
    private String buidingName;
    private String zeroDunHouseNum;

    /**
     * Returns the count as text; for example, "12" must be parsed to 12 before adding it to
     * zeroDunHouseNum.
     */
    public String getArrearHouseNum() {
        return arrearHouseNum;
    }

    public void setArrearHouseNum(String arrearHouseNum) {
        this.arrearHouseNum = arrearHouseNum;
    }

    public String getBuidingCode() {
        return buidingCode;
    }

    public void setBuidingCode(String buidingCode) {
        this.buidingCode = buidingCode;
    }

    public String getBuidingName() {
        return buidingName;
    }

    public void setBuidingName(String buidingName) {
        this.buidingName = buidingName;
    }

    public String getZeroDunHouseNum() {
        return zeroDunHouseNum;
    }

    public void setZeroDunHouseNum(String zeroDunHouseNum) {
        this.zeroDunHouseNum = zeroDunHouseNum;
    }
}
