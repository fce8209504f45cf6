/*
 * One check item of a point's patrol standard: type (1 number, 2 text, 3 photo/video only,
 * 4 choice), whether it is required and needs a photo, reference values, sample url, the options of a
 * choice item and the files attached while patrolling.
 */
package com.bradedex.housekeeper.patrol.bean;

import java.io.Serializable;
import java.util.List;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradedex.housekeeper.patrol.db.DBPatrolCheckItemBean;

public class PointPatrolResultBean implements Serializable {

    public PointPatrolResultBean() {
    }

    public PointPatrolResultBean(DBPatrolCheckItemBean bean) {
        this.id = bean.getItemId();
        this.petrolStandardId = bean.getPetrolStandardId();
        this.itemName = bean.getItemName();
        this.itemType = bean.getItemType();
        this.isNecessary = bean.getIsNecessary();
        this.needShoot = bean.getNeedShoot();
        this.refLow = bean.getRefLow();
        this.refHigh = bean.getRefHigh();
        this.refContent = bean.getRefContent();
        this.itemUrl = bean.getItemUrl();
        if (bean.getOptions() != null) {
            this.standardDetailsOption = new Gson().fromJson(bean.getOptions(), new TypeToken<List<OptionBean>>() {
            }.getType());
        }
    }

    private String id;
    private String petrolStandardId;
    private String itemName;
    private int itemType;
    /** 1 required */
    private int isNecessary;
    /** 1 no photo; above 1 a photo is required */
    private int needShoot;
    private String refLow;
    private String refHigh;
    private String refContent;
    private String itemUrl;
    /** comma-separated urls (or local paths offline) of the attached media */
    private String files;
    private List<OptionBean> standardDetailsOption;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPetrolStandardId() {
        return petrolStandardId;
    }

    public void setPetrolStandardId(String petrolStandardId) {
        this.petrolStandardId = petrolStandardId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getIsNecessary() {
        return isNecessary;
    }

    public void setIsNecessary(int isNecessary) {
        this.isNecessary = isNecessary;
    }

    public int getNeedShoot() {
        return needShoot;
    }

    public void setNeedShoot(int needShoot) {
        this.needShoot = needShoot;
    }

    public String getRefLow() {
        return refLow;
    }

    public void setRefLow(String refLow) {
        this.refLow = refLow;
    }

    public String getRefHigh() {
        return refHigh;
    }

    public void setRefHigh(String refHigh) {
        this.refHigh = refHigh;
    }

    public String getRefContent() {
        return refContent;
    }

    public void setRefContent(String refContent) {
        this.refContent = refContent;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public List<OptionBean> getStandardDetailsOption() {
        return standardDetailsOption;
    }

    public void setStandardDetailsOption(List<OptionBean> standardDetailsOption) {
        this.standardDetailsOption = standardDetailsOption;
    }
}
