/*
 * Task list view callbacks: show a MyPopupWindow it is handed, receive refreshed or further
 * TaskListBean pages, and get errors with code and message.
 */
package com.bradedex.housekeeper.zwmf.contract;

import java.util.Map;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.TaskListBean;
import com.bradedex.housekeeper.zwmf.weight.MyPopupWindow;

public class TaskFragmentContract {
    public interface Model {

    }

    public interface Persenter {
        void getList(final boolean show, final boolean isFirst, Map<String, String> maps);
    }

    public interface DataView extends BaseView {
        void showSortPopopWindow(MyPopupWindow window);
        void onRefreshNext(TaskListBean taskListBean);
        void onLoadMoreNext(TaskListBean taskListBean);
        void onError(String errcode,String errmsg);
    }
}
