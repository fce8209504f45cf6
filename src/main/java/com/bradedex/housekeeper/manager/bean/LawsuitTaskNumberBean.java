/*
 * Declares a type with no fields or methods, so an instance holds no data beyond its identity.
 */
package com.bradedex.housekeeper.manager.bean;

public class LawsuitTaskNumberBean {
}
