/*
 * Groups empty Model, Presenter and DataView interfaces; DataView adds nothing beyond BaseView.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;

public class ReportLogDetailsContract {
    public interface Model{
    }
    public interface Presenter{
    }
    public interface DataView extends BaseView{
    }
}
