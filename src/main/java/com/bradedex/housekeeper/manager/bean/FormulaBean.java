/*
 * Empty class with no fields or methods, only the implicit constructor.
 */
package com.bradedex.housekeeper.manager.bean;

public class FormulaBean {
}
