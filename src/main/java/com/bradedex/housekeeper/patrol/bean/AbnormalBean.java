/*
 * A check item whose answer is out of its normal range or option; PatrolResultActivity collects
 * them to prefill the incident report (ids, names, values and their photos).
 */
package com.bradedex.housekeeper.patrol.bean;

public class AbnormalBean {

    public AbnormalBean(String id, String itemName, String content) {
        this.id = id;
        this.itemName = itemName;
        this.content = content;
    }

    private String id;
    private String itemName;
    private String content;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The abnormal answer, as the inspection form's remark reads it: the content.
     */
    public String getResult() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
