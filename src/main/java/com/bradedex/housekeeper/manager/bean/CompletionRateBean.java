/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.bradedex.housekeeper.manager.bean;

public class CompletionRateBean {
}
