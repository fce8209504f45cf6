/*
 * The TaskApply screen's stand-in while none is attached: every call is dropped.
 */
package hik.business.bbg.pephone.task.taskapply;

import android.content.Context;

import hik.business.bbg.pephone.bean.People;
import hik.business.bbg.pephone.bean.Req.ReqTaskSubmit;
import hik.business.bbg.pephone.bean.TaskDetail;
import hik.business.bbg.pephone.bean.TaskSwitchBean;

public class DefaultTaskApplyContractView implements TaskApplyContract.View {

    @Override
    public void onGetDetailSuccess(TaskDetail detail) {
    }

    @Override
    public void onGetDetailFail(String failMsg) {
    }

    @Override
    public void onGetPreOrNextDetailSuccess(TaskDetail detail, String type) {
    }

    @Override
    public void onGetPreOrNextDetailFail(String failMsg) {
    }

    @Override
    public void onApplySuccess(ReqTaskSubmit bean) {
    }

    @Override
    public void onApplyFail(String failMsg) {
    }

    @Override
    public void onUploadSuccess(String imageUrl, int imageType) {
    }

    @Override
    public void onUploadFail(String failMsg) {
    }

    @Override
    public void onGetDefaultReformerSuccess(People people) {
    }

    @Override
    public void onGetDefaultReformerFail(String msg) {
    }

    @Override
    public void onSwitchSuccess(TaskSwitchBean bean) {
    }

    @Override
    public void onSwitchFail(String failMsg) {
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
