/*
 * Serializable class with no fields or methods, so it carries no data.
 */
package com.bradedex.housekeeper.report.model;

import java.io.Serializable;

public class ReportFindListBean implements Serializable {
}
