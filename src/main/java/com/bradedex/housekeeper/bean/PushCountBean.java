/*
 * Declares no fields or methods, so any instance carries no data.
 */
package com.bradedex.housekeeper.bean;

public class PushCountBean {
}
