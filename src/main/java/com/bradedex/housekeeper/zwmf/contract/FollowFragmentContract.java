/*
 * Declares the follow list callbacks. Refresh and load-more results arrive through separate
 * methods of one bean type, so the method called tells them apart. A sort popup is handed to the
 * view, and failures carry a code and message.
 */
package com.bradedex.housekeeper.zwmf.contract;

import java.util.Map;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.FollowListBean;
import com.bradedex.housekeeper.zwmf.weight.MyPopupWindow;

public class FollowFragmentContract {
   public interface DataView extends BaseView{
        void onRefreshNext(FollowListBean data);
        void onLoadMoreNext(FollowListBean data );
        void showSortPopopWindow(MyPopupWindow sortPopopWindow);
        void onError(String code, String msg);
    }
    public interface Persenter  {

        void getList(final boolean isShowLoading, final boolean isFirst, Map<String, String> params);
    }
    public interface Model {
    }
}
