/*
 * Holds the values of one equipment request as public fields, with no logic or validation. Every
 * field is a String, including quantity and both prices, so callers convert numbers before setting
 * them.
 */
package com.bradedex.housekeeper.zwmf.req;

public class AddEquipmentReq {

    public String factoryId;
    public String formateModel;
    public String purchaseTime;
    public String type;
    public String shelfLife;  //有效期
    public String operationUserId;// 经办人
    public String warehousingType;
    public String configId;
    public String purchasePrice;
    public String salesPrice;
    public String projectId;
    public String createUser;
    public String note;
    public String outTime;
    public String maintainerUserId;
    public String quantity;
    public String maintainerId;
    public String storageAddress;
    public String storehouseId;

    public String accessUrl;
}
