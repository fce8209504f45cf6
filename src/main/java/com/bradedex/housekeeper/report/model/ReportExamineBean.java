/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.bradedex.housekeeper.report.model;

public class ReportExamineBean {
}
