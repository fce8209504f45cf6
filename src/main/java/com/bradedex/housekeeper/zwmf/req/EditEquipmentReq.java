/*
 * Holds the values of one equipment edit as public String fields, including operatorBehavior,
 * amount and the removeName/removeId pair, with no logic.
 */
package com.bradedex.housekeeper.zwmf.req;

public class EditEquipmentReq {

    /**
     * operatorBehavior : 1
     * amount : 23
     * id :
     * userId :
     * note :
     * status :
     */
    /**
     * removeName :
     * removeId :
     */

    public String operatorBehavior;
    public String amount;
    public String id;
    public String userId;
    public String note;
    public String status;


    public String removeName;
    public String removeId;


}
