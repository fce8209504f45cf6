/*
 * Loads one VipServiceBean detail. A RequestBody map goes from Presenter to Model, which also
 * takes a BaseModelCallBack, and the View receives the bean through getVipServiceDetailNext or a
 * message through getVipServiceDetailError.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.VipServiceBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface VipServiceDetailConstract {
    interface View extends BaseView {
        void getVipServiceDetailNext(VipServiceBean bean);

        void getVipServiceDetailError(String msg);

    }

    interface Presenter {
        void getVipServiceDetail(Map<String, RequestBody> bean);

    }

    interface Model {
        void getVipServiceDetail(Map<String, RequestBody> bean, BaseModelCallBack modelCallBack);
    }
}
