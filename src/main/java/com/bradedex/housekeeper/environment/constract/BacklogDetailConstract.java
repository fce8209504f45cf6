/*
 * Defines the view, model and presenter contract for three requests: getReturnPushListAndInfo,
 * Submit and editReadNext. Each request has a success callback and an error callback, errors
 * carrying a code and a message.
 */
package com.bradedex.housekeeper.environment.constract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.environment.bean.ReturnPushInfoListBean;

import java.util.List;
import java.util.Map;

public interface BacklogDetailConstract {
    interface View extends BaseView{
        void getReturnPushListAndInfoNext(List<ReturnPushInfoListBean> returnPushInfoListBeans);
        void getReturnPushListAndInfoError(String code, String msg);

        void SubmitResultNext(Boolean flag);
        void SubmitResultError(String code, String msg);

        void editReadNext(Object flag);
        void editReadNextError(String code, String msg);

    }
    interface  Model{
        /**
         * Model calls return nothing; each result reaches the given Persenter's Next or Error
         * callback, with parameters passed as a string map.
         */
        void getReturnPushListAndInfo(Map<String, String> map, Persenter persenter);
        void Submit(Map<String, String> map, Persenter persenter);
        void editReadNext(Map<String, String> map, Persenter persenter);
    }
    /**
     * Its callbacks match View's one for one, so an implementation can forward each result to the
     * view unchanged.
     */
    interface Persenter{
        void getReturnPushListAndInfoNext(List<ReturnPushInfoListBean> returnPushInfoListBeans);
        void getReturnPushListAndInfoError(String code, String msg);

        void SubmitResultNext(Boolean flag);
        void SubmitResultError(String code, String msg);

        void editReadNext(Object flag);
        void editReadNextError(String code, String msg);

    }
}
