/*
 * Model is empty. The log history, or an error code and message, comes through Presenter and is
 * repeated on DataView under the same method names.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.report.model.ReportLogHistoryBean;

public class ReportProcessingRecordsContract {
    public interface  Model{
    }
    public interface Presenter{
        //工单流程
        void getLogsListError(String code, String error);

        void getLogsListNext(ReportLogHistoryBean history);
    }
    public interface DataView extends BaseView{
        //工单流程
        void getLogsListError(String code, String error);

        void getLogsListNext(ReportLogHistoryBean history);
    }
}
