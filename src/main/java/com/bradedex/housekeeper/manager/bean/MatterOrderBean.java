/*
 * Declares private String fields for an order: matter type label and type, submitter details,
 * isPaid and isPush, reservation time, house and room, project, source and issue note.
 */
package com.bradedex.housekeeper.manager.bean;

public class MatterOrderBean {



     private String matterTypeLabelId;
    private String typeId;
    private String typeName;
    private String submitUser;
    private String submitUserName;
    private String submitUserTel;

    /**
     * isPaid is a String, so it holds text rather than a boolean.
     */
    private String isPaid;
    private String reservationTime;
    private String fitRange;


    private String sponsorChannel;

    private String userTel;
    private String houseId;
    private String room;
    private String chanId;

    private String duty;
    private String projectId;
    private String matterUser;
    private String sourceId;

    private String issueNote;

    private String isPush;
}
