/*
 * A class with no fields or methods, usable where a type is required but no data is carried.
 */
package com.bradedex.housekeeper.bean;

public class EmptyBean {
}
