/*
 * Groups MVP interfaces for a paged task list, with separate view callbacks for a refreshed page,
 * a further page and a failure.
 */
package com.bradedex.housekeeper.jzxj.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.jzxj.bean.TaskBean;
import com.bradedex.housekeeper.jzxj.req.TaskListReq;

public class JianZhaTaskFragmentContract {
    public interface Model {

    }
    public interface DataView extends BaseView {
        void onLoadMoreNext(TaskBean bean);
        void onRefreshNext(TaskBean bean);
        void onError();
    }

    public interface Persenter {
        void getData(boolean isFirst, boolean isShowLoading, TaskListReq req);

    }
}
