/*
 * View callbacks for the task transfer flow: the candidate task users, the sendOrder result, and
 * an onError that carries no details.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.zwmf.req.SendOrderReq;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.SendOrderResp;
import com.bradedex.housekeeper.zwmf.bean.TaskUserBean;

public class TaskTransferContract {
    public interface Model {

    }

    public interface Persenter {

        void getTaskUser(int type, int taskId);
        void sendOrder(SendOrderReq req);
    }

    public interface DataView extends BaseView {

        void getTaskUser(TaskUserBean taskUserBean);
        void sendOrder(SendOrderResp o);
        void onError();

    }
}
