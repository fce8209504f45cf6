/*
 * Declares the on-loan search callbacks: getOnLoanListBean receives the loaded list bean, and
 * getOnLoanListBeanError signals failure without detail.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.OnLoanListBean;

public class SearchOnLoanContract {
    public interface DataView extends BaseView {
        void getOnLoanListBean(OnLoanListBean onLoanListBean);
        void getOnLoanListBeanError();
    }
    public interface Persenter  {
        void getData(String name);
    }
    public interface Model {
    }
}
