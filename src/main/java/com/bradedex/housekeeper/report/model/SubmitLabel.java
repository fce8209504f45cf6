/*
 * Groups an order id, a label id and a user id as public strings.
 */
package com.bradedex.housekeeper.report.model;

public class SubmitLabel {

    public String orderId;
    public String labelId;
    public String userId;

}
