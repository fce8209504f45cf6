/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.bradedex.housekeeper.manager.bean;

public class UnExecutedBean {
}
