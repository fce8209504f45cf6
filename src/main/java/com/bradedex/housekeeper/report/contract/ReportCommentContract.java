/*
 * Declares the contract for report comments. The Model loads labels and posts comments built from
 * a field map, calling back into the Persenter. Persenter errors carry a code and message, but the
 * DataView's error callbacks take none and text reaches it through showMsg.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.report.model.LabelBean;

import java.util.List;
import java.util.Map;

public class ReportCommentContract {
    public interface Model {
        void getLabelsData(Persenter persenter);

        void addPostItComments(Map<String, String> map, Persenter persenter);
    }

    public interface DataView extends BaseView {
        void getLabelDataNext(List<LabelBean> data);

        void onGetLabelDataError();

        void addPostItCommentsNext();

        void addPostItCommentsError();

        void showMsg(String msg);
    }

    public interface Persenter {
        void getLabelDataNext(List<LabelBean> data);

        void onGetLabelDataError(String code, String msg);

        void addPostItCommentsNext();

        void onError(String code, String msg);

    }

}
