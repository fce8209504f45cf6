/*
 * The view the presenter talks to while no screen is attached: every call does nothing.
 */
package hik.business.bbg.pephone.problem.reforming.offlinesubmit;

import android.content.Context;

public class DefaultOfflineReformingSubmitContractView implements OfflineReformingSubmitContract.View {

    @Override
    public void onUpload(int index, String url) {
    }

    @Override
    public void onUploadFail(String errMsg) {
    }

    @Override
    public void onSubmit() {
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
