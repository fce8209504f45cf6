/*
 * Presenter that only ties the search-choice view contract to the base presenter; it adds no
 * behaviour of its own.
 */
package com.bradedex.housekeeper.report.presenter;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.contract.ReportChooseSearchContract;

public class ReportChooseSearchPresenter extends BasePresenter<ReportChooseSearchContract.DataView> implements ReportChooseSearchContract.Persenter {

}
