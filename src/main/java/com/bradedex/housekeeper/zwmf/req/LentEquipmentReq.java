/*
 * Holds the values of one lend request as public Strings, including the onload person's id, name
 * and onloadPone, with returnTime kept as text.
 */
package com.bradedex.housekeeper.zwmf.req;

public class LentEquipmentReq {


    /**
     * id :
     * equipmentId :
     * projectId :
     * onloadId :
     * onloadName :
     * onloadPone :
     * returnTime : 2017-12-23
     * userId :
     */

    public String id;
    public String equipmentId;
    public String projectId;
    public String onloadId;
    public String onloadName;
    public String onloadPone;
    public String returnTime;
    public String userId;
}
