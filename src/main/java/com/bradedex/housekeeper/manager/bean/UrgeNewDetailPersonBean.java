/*
 * Declares an empty class; instances carry no fields or state.
 */
package com.bradedex.housekeeper.manager.bean;

public class UrgeNewDetailPersonBean {
}
