/*
 * A stored check item of a point's patrol subject for an offline task; the choice options are
 * kept as their JSON text.
 */
package com.bradedex.housekeeper.patrol.db;

import com.bradedex.housekeeper.sbxj.bean.database.BaseDBBean;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.bradedex.housekeeper.patrol.bean.PointPatrolResultBean;
import com.google.gson.Gson;

@DatabaseTable
public class DBPatrolCheckItemBean extends BaseDBBean {

    public DBPatrolCheckItemBean() {
    }

    public DBPatrolCheckItemBean(String dotId, String dotName, String taskId, PointPatrolResultBean bean) {
        this.dotId = dotId;
        this.dotName = dotName;
        this.taskId = taskId;
        this.itemId = bean.getId();
        this.petrolStandardId = bean.getPetrolStandardId();
        this.itemName = bean.getItemName();
        this.itemType = bean.getItemType();
        this.isNecessary = bean.getIsNecessary();
        this.needShoot = bean.getNeedShoot();
        this.refLow = bean.getRefLow();
        this.refHigh = bean.getRefHigh();
        this.refContent = bean.getRefContent();
        this.itemUrl = bean.getItemUrl();
        if (bean.getStandardDetailsOption() != null) {
            this.options = new Gson().toJson(bean.getStandardDetailsOption());
        }
    }

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String dotId;
    @DatabaseField
    private String dotName;
    @DatabaseField
    private String taskId;
    @DatabaseField
    private String itemId;
    @DatabaseField
    private String petrolStandardId;
    @DatabaseField
    private String categoryId;
    @DatabaseField
    private String categoryName;
    @DatabaseField
    private String regionId;
    @DatabaseField
    private String regionName;
    @DatabaseField
    private int isAppoint;
    @DatabaseField
    private String itemName;
    @DatabaseField
    private int itemType;
    @DatabaseField
    private int isNecessary;
    @DatabaseField
    private int needShoot;
    @DatabaseField
    private String refLow;
    @DatabaseField
    private String refHigh;
    @DatabaseField
    private String refContent;
    @DatabaseField
    private String itemUrl;
    @DatabaseField
    private String options;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDotId() {
        return dotId;
    }

    public void setDotId(String dotId) {
        this.dotId = dotId;
    }

    public String getDotName() {
        return dotName;
    }

    public void setDotName(String dotName) {
        this.dotName = dotName;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getPetrolStandardId() {
        return petrolStandardId;
    }

    public void setPetrolStandardId(String petrolStandardId) {
        this.petrolStandardId = petrolStandardId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getIsAppoint() {
        return isAppoint;
    }

    public void setIsAppoint(int isAppoint) {
        this.isAppoint = isAppoint;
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

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }
}
