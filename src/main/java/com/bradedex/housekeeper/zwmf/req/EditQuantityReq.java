/*
 * Holds operatorBehavior, number, id and userId as public Strings; number is text, not an int.
 */
package com.bradedex.housekeeper.zwmf.req;

public class EditQuantityReq {

    /**
     * operatorBehavior : 入库
     * number : 230
     * id :
     * userId :
     */

    public String operatorBehavior;
    public String number;
    public String id;
    public String userId;
}
