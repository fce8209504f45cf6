/*
 * Declares the callbacks a bind view implements: getData receives bound-name data, bindSuccess
 * reports success, and failure arrives as bare onError or as bindError with a code and message.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.BindNameBean;

/**
 * Describe：绑定限定接口
 */

public class BindEquipmentContract {
   public interface DataView extends BaseView{
        void getData(BindNameBean.DataBean bean);
        void bindSuccess();
        void onError();
        void bindError(String code, String msg);
    }
    public interface Persenter  {

    }
    public interface Model {
    }
}
