/*
 * Empty interface with no callbacks; implementing it requires no methods.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

public interface NoticeInfoActivityListener {
}
