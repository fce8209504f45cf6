/*
 * The PictureTaskList screen's stand-in while none is attached: every call is dropped.
 */
package hik.business.bbg.pephone.detail.picturetask.list;

import android.content.Context;

import hik.business.bbg.pephone.bean.PictureTaskPatrolListBean;

import java.util.List;

public class DefaultPictureTaskListContractView implements PictureTaskListContract.View {

    @Override
    public void onGetListSuccess(List<PictureTaskPatrolListBean> list, boolean hasMore) {
    }

    @Override
    public void onGetListFail(String msg) {
    }

    @Override
    public void showWait(String text) {
    }

    @Override
    public void hideWait() {
    }

    @Override
    public Context getContext() {
        return null;
    }
}
