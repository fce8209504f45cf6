/*
 * Field-less response type that serves as the data of the publish call's HttpResult.
 */
package com.bradedex.housekeeper.led.bean;

public class PushBean {
}
