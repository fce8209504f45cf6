/*
 * The view the presenter talks to while no screen is attached: every call does nothing.
 */
package hik.business.bbg.pephone.problem.checking.offlinesubmit;

import android.content.Context;

public class DefaultImgsCheckingSubmitContractView implements ImgsCheckingSubmitContract.View {

    @Override
    public void onUploadSuccess(int index, String picUrl) {
    }

    @Override
    public void onUploadFail(String errMsg) {
    }

    @Override
    public void onSubmitSuccess() {
    }

    @Override
    public void onSubmitFail(String errMsg) {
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
