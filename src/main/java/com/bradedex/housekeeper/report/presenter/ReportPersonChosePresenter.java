/*
 * The assist-person picker's presenter: the people to pick from come in the screen's extras and are
 * filtered on the screen, so it holds only the attached view.
 */
package com.bradedex.housekeeper.report.presenter;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.view.ReportPersonChoseListView;

public class ReportPersonChosePresenter extends BasePresenter<ReportPersonChoseListView> {
}
