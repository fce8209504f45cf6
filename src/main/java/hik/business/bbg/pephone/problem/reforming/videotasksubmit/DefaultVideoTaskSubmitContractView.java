/*
 * The view the presenter talks to while no screen is attached: every call does nothing.
 */
package hik.business.bbg.pephone.problem.reforming.videotasksubmit;

import android.content.Context;

public class DefaultVideoTaskSubmitContractView implements VideoTaskSubmitContract.View {

    @Override
    public void onUploadImage(int index, String imagePath) {
    }

    @Override
    public void onUploadImageFail(String error) {
    }

    @Override
    public void onSubmit() {
    }

    @Override
    public void onSubmitFail(String error) {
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
