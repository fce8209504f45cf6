/*
 * Groups seven String entries that ManagerTaskBean holds through its haveDun field, each with a
 * plain getter and setter. Values are stored exactly as given, and no field depends on another.
 */
package com.bradedex.housekeeper.housemanger.bean;

public class DunBean {

    /**
     * Each entry stays null until set; the class supplies no default and checks no format, so
     * readers must handle null and empty values alike.
     */
    private String dunLetter;//催款函
    private String house;//房产证
    private String lawyer;//律师函
    private String message;//短信记录
    private String phone;//电话记录
    private String vipServe;//专属客服
    private String wechat;//微信小程序


    public String getDunLetter() {
        return dunLetter;
    }

    public void setDunLetter(String dunLetter) {
        this.dunLetter = dunLetter;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getLawyer() {
        return lawyer;
    }

    public void setLawyer(String lawyer) {
        this.lawyer = lawyer;
    }

    /**
     * Returns one of the seven entries, not an error or status text.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVipServe() {
        return vipServe;
    }

    public void setVipServe(String vipServe) {
        this.vipServe = vipServe;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
