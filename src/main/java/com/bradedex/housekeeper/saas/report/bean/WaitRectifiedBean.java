/*
 * The report module's page of orders waiting for rectification. Written for the drill module,
 * which only names it as the reply type of HttpMethods.getUserFollowList; the report part (P05)
 * owns it and fills in the page and ListObjBean fields its screens read.
 */
package com.bradedex.housekeeper.saas.report.bean;

public class WaitRectifiedBean {

    public static class ListObjBean {
    }
}
