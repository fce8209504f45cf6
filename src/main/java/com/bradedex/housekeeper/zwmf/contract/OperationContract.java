/*
 * Declares the operation screen callbacks: getTaskTotal receives task totals, and getCodeType
 * receives an int type with a code string. Each has its own error callback without detail.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.TaskTotalBean;

public class OperationContract {
    public interface DataView extends BaseView {
        void getTaskTotal(TaskTotalBean data);
        void getTaskTotalError();
        void getCodeTypeError();
        void getCodeType(int type,String code);
    }
    public interface Persenter  {

    }
    public interface Model {
    }
}
