/*
 * The PictureTaskDetail screen's stand-in while none is attached: every call is dropped.
 */
package hik.business.bbg.pephone.detail.picturetask.detail;

import android.content.Context;

import hik.business.bbg.pephone.bean.PictureTaskPatrolDetailBean;

public class DefaultPictureTaskDetailContractView implements PictureTaskDetailContract.View {

    @Override
    public void onGetDetailSuccess(PictureTaskPatrolDetailBean bean) {
    }

    @Override
    public void onGetDetailFail(String msg) {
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
