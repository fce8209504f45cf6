/*
 * The view the presenter talks to while no screen is attached: every call does nothing.
 */
package hik.business.bbg.pephone.problem.checking.detail;

import android.content.Context;
import hik.business.bbg.pephone.bean.ProblemDetail;

public class DefaultDetailContractView implements DetailContract.View {

    @Override
    public void onGetDetailSuccess(ProblemDetail problemDetail) {
    }

    @Override
    public void onGetDetailFail(String msg) {
    }

    @Override
    public void onSubmitSuccess() {
    }

    @Override
    public void onSubmitFail(String msg) {
    }

    @Override
    public void onUploadSuccess(String urlPath, int position) {
    }

    @Override
    public void onUploadFail(String msg) {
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
