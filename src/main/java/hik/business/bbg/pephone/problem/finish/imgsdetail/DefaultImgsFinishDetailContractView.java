/*
 * The view the presenter talks to while no screen is attached: every call does nothing.
 */
package hik.business.bbg.pephone.problem.finish.imgsdetail;

import android.content.Context;
import hik.business.bbg.pephone.bean.ProblemDetail;

public class DefaultImgsFinishDetailContractView implements ImgsFinishDetailContract.View {

    @Override
    public void onGetDetailSuccess(ProblemDetail problemDetail) {
    }

    @Override
    public void onGetDetailFail(String message) {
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
