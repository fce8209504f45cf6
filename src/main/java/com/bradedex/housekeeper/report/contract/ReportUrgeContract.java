/*
 * Model is empty. Presenter and DataView share one pair of callbacks: a result string on success,
 * or an error code and message.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;

public class ReportUrgeContract {
    public interface Model{
    }
    public interface Presenter{
        void onSubmitSuccess(String result);
        void onSubmitError(String code, String error);
    }
    public interface DataView extends BaseView{
        void onSubmitSuccess(String result);
        void onSubmitError(String code, String error);
    }
}
