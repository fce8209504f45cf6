/*
 * An empty bean with no fields or methods, so it carries no data.
 */
package com.bradedex.housekeeper.energy.bean;

public class AddMeterBean {
}
