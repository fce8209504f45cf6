/*
 * The view the presenter talks to while no screen is attached: every call does nothing.
 */
package hik.business.bbg.pephone.problem.reforming.detail;

import android.content.Context;
import hik.business.bbg.pephone.bean.ProblemDetail;

public class DefaultReformingDetailContractView implements ReformingDetailContract.View {

    @Override
    public void onGetDetailSuccess(ProblemDetail detail) {
    }

    @Override
    public void onGetDetailFail(String errorMsg) {
    }

    @Override
    public void onCaptureSuccess(String captureUrl) {
    }

    @Override
    public void onCaptureFail(String errorMsg) {
    }

    @Override
    public void onSubmitSuccess() {
    }

    @Override
    public void onSubmitFail(String errorMsg) {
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
