/*
 * Declares the same callbacks as OperationContract plus image upload and xunjianSubmit results.
 * upImgNext and upImgError both pass an int position alongside the image value, and submit
 * failures carry a code and message.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.Submit1Bean;
import com.bradedex.housekeeper.zwmf.bean.TaskTotalBean;

public class OperationContractNew {
    public interface DataView extends BaseView {
        void getTaskTotal(TaskTotalBean data);
        void upImgNext(String imgUrl, final int position);
        void xunjianSubmit(Submit1Bean submitBean);
        void xunjianSubmitError(String code, String msg);
        void upImgError(String imgZipPath, int position);
        void getTaskTotalError();
        void getCodeTypeError();
        void getCodeType(int type,String code);
    }
    public interface Persenter  {

    }
    public interface Model {
    }
}
