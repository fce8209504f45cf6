/*
 * Holds one answered check item within a patrol record detail: the item's type and name plus its
 * answer fields, all kept as text. recordsDetailsId is the only field that ties an answer to its
 * detail record. Being Serializable lets a list of these travel inside PatrolHistoryBean.
 */
package com.bradedex.housekeeper.patrol.bean;

import java.io.Serializable;

public class PatrolResultDetailBean implements Serializable {

   private int id;
   private int recordsDetailsId;
   /**
    * An int id carried as is; nothing here looks it up or checks it.
    */
   private int standardDetails;
   /**
    * A bare int with no codes defined in this class, so which of the an* fields are filled for a
    * given type is not shown or enforced here.
    */
   private int itemType;
   private String itemName;
   /**
    * Every answer field is a String, and none is parsed here, so numeric answers and option lists
    * stay as raw text and callers must parse them themselves.
    */
   private String anValue;
   private String anContent;
   /**
    * Plain text with no format check.
    */
   private String anUrl;
   private String anOption;
   private String  anOptionQue;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRecordsDetailsId() {
        return recordsDetailsId;
    }

    public void setRecordsDetailsId(int recordsDetailsId) {
        this.recordsDetailsId = recordsDetailsId;
    }

    public int getStandardDetails() {
        return standardDetails;
    }

    public void setStandardDetails(int standardDetails) {
        this.standardDetails = standardDetails;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getAnValue() {
        return anValue;
    }

    public void setAnValue(String anValue) {
        this.anValue = anValue;
    }

    public String getAnContent() {
        return anContent;
    }

    public void setAnContent(String anContent) {
        this.anContent = anContent;
    }

    public String getAnUrl() {
        return anUrl;
    }

    public void setAnUrl(String anUrl) {
        this.anUrl = anUrl;
    }

    public String getAnOption() {
        return anOption;
    }

    public void setAnOption(String anOption) {
        this.anOption = anOption;
    }

    public String getAnOptionQue() {
        return anOptionQue;
    }

    public void setAnOptionQue(String anOptionQue) {
        this.anOptionQue = anOptionQue;
    }
}
