/*
 * Declares an empty interface; implementing it requires no methods.
 */
package com.bradedex.housekeeper.report.contract;

public interface ReportCommentView {
}
