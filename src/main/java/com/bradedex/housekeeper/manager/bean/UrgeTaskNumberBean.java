/*
 * Empty type: it has no fields or methods beyond those inherited from Object.
 */
package com.bradedex.housekeeper.manager.bean;

public class UrgeTaskNumberBean {
}
