/*
 * Declares the MVP contract for loading three task counts: one TaskNumberBean and two lists, of
 * UrgeTaskNumberBean and LawsuitTaskNumberBean. Each request goes from a Presenter method, which
 * takes only the map of RequestBody values, to the Model method of the same name, which also takes
 * a BaseModelCallBack. The View has one success and one error method per request.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.LawsuitTaskNumberBean;
import com.bradedex.housekeeper.manager.bean.TaskNumberBean;
import com.bradedex.housekeeper.manager.bean.UrgeTaskNumberBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface SupervisionNumberConstract {
    interface Model {
        void getTaskNumber(Map<String, RequestBody> map, BaseModelCallBack modelCallBack);

        void getUrgeTaskNumberList(Map<String, RequestBody> map, BaseModelCallBack modelCallBack);

        void getLawsuitTaskNumberList(Map<String, RequestBody> map, BaseModelCallBack modelCallBack);
    }

    interface Presenter {
        void getTaskNumber(Map<String, RequestBody> map);

        void getUrgeTaskNumberList(Map<String, RequestBody> map);

        void getLawsuitTaskNumberList(Map<String, RequestBody> map);
    }

    interface View extends BaseView {
        void onLawsuitTaskNumberList(List<LawsuitTaskNumberBean> list);

        void onLawsuitTaskNumberListError(String msg);

        void onUrgeTaskNumberList(List<UrgeTaskNumberBean> list);

        void onUrgeTaskNumberListError(String msg);

        /**
         * This is the error counterpart of onTaskNumber, though its name leaves out the "Number"
         * part.
         */
        void onTaskError(String msg);

        void onTaskNumber(TaskNumberBean taskNumberBean);
    }
}
