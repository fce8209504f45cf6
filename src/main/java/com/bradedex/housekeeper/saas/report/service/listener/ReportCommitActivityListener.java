/*
 * Interface with no methods, so implementing it requires nothing.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

public interface ReportCommitActivityListener {
}
