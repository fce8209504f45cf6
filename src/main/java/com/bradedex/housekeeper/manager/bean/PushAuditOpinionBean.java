/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.bradedex.housekeeper.manager.bean;

public class PushAuditOpinionBean {

}
