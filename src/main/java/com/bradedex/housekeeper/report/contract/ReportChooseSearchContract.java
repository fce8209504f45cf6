/*
 * Declares empty Model, DataView and Persenter interfaces; DataView adds nothing to BaseView.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;

public class ReportChooseSearchContract {
    public interface Model {

    }

    public interface DataView extends BaseView {
    }

    public interface Persenter {

    }
}
