/*
 * Loads one UrgeBean from a single JSON string instead of a RequestBody map. The string goes from
 * Presenter to Model with a BaseModelCallBack added, and the View receives either the bean or an
 * error message.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.UrgeBean;

public interface UrgeDetailConstract {
    interface View extends BaseView {
        void getUrgeDetailNext(UrgeBean urgeBean);

        void getUrgeDetailError(String msg);

    }

    interface Presenter {
        void getUrgeDetail(String json);

    }

    interface Model{
        void getUrgeDetail(String json,BaseModelCallBack modelCallBack);
    }
}
