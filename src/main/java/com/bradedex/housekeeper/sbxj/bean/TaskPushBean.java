/*
 * An empty class with no fields or methods, so instances carry no data.
 */
package com.bradedex.housekeeper.sbxj.bean;

public class TaskPushBean {
}
