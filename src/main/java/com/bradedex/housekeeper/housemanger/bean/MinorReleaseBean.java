/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.bradedex.housekeeper.housemanger.bean;

public class MinorReleaseBean {
}
