/*
 * The view the presenter talks to while no screen is attached: every call does nothing.
 */
package hik.business.bbg.pephone.problem.checking.imgsdetail;

import android.content.Context;
import hik.business.bbg.pephone.bean.ProblemDetail;

public class DefaultImgsCheckingDetailContractView implements ImgsCheckingDetailContract.View {

    @Override
    public void onGetDetailSuccess(ProblemDetail detail) {
    }

    @Override
    public void onGetDetailFail(String errMsg) {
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
