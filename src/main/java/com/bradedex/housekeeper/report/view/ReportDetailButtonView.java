/*
 * Told which action button of the report detail's button row was tapped: its title and action code.
 */
package com.bradedex.housekeeper.report.view;

public interface ReportDetailButtonView {
    void onClicked(String title, String actionId);
}
