/*
 * Declares the contract for adding and updating a face record. The Model takes plain string
 * key-value parameters and a callback for each operation, and the View receives a separate outcome
 * hook for each result.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.AddFaceBean;

import java.util.Map;

public interface AddFaceConstract {
    interface View extends BaseView {

        /**
         * An add success hands back an AddFaceBean, while an add failure hands back only a message
         * string.
         */
        void onAddSuccess(AddFaceBean data);

        void onAddError(String message);

        /**
         * An update success carries no data, and onError takes no message, so the View gets no
         * details about what went wrong.
         */
        void onUpdateSuccess();

        void onError();
    }

    /**
     * Declares no methods, so nothing here fixes how requests reach the Model or how results reach
     * the View.
     */
    interface Presenter {

    }

    interface Model {
        void add(Map<String, String> paramKV, BaseModelCallBack callBack);

        void update(Map<String, String> paramKV, BaseModelCallBack callBack);
    }
}
