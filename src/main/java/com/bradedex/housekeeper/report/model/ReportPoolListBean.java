/*
 * Declares an empty class with no fields or methods to hold data.
 */
package com.bradedex.housekeeper.report.model;

public class ReportPoolListBean {
}
