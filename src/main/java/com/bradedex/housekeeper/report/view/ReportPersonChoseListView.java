/*
 * The assist-person picker's view: the list screen's loading state (the people come from its extras).
 */
package com.bradedex.housekeeper.report.view;

import com.bradedex.housekeeper.base.BaseView;

public interface ReportPersonChoseListView extends BaseView {
}
