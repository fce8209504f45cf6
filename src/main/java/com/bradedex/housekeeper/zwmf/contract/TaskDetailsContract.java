/*
 * Task detail view callbacks: detail data, image upload outcome with the position it belongs to,
 * and submit success or error.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.Submit1Bean;
import com.bradedex.housekeeper.zwmf.bean.TaskDetailBean;

public class TaskDetailsContract {
    public interface Model {

    }

    public interface Persenter {

        void getData(int id);
    }

    public interface DataView extends BaseView {
        void getData(TaskDetailBean.DataBean data);
        void onError();

        void upImgNext(String url,int postion);
        void upImgError(String msg,int postion);

        void xunjianSubmit(Submit1Bean booleanCodeResult);

        void xunjianSubmitError(String errcode,String errmsg);

    }

}
