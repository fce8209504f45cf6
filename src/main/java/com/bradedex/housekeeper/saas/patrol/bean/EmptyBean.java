/*
 * Answer of the patrol requests that return nothing but their status.
 */
package com.bradedex.housekeeper.saas.patrol.bean;

public class EmptyBean {
}
