/*
 * Declares the single-choice callbacks: getDepotList receives a plain list of choice beans rather
 * than a wrapper, and onError signals failure without detail.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.SingleChoiceBean;

import java.util.List;

public class SingleChoiceContract {
   public interface DataView extends BaseView{
        void getDepotList(List<SingleChoiceBean> dataBeanList);
       void onError();

    }
    public interface Persenter  {

        void getData(int type, String name);
    }
    public interface Model {
    }
}
