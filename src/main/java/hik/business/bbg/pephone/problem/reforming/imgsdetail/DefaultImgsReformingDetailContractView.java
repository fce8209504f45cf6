/*
 * The view the presenter talks to while no screen is attached: every call does nothing.
 */
package hik.business.bbg.pephone.problem.reforming.imgsdetail;

import android.content.Context;
import hik.business.bbg.pephone.bean.ProblemDetail;

public class DefaultImgsReformingDetailContractView implements ImgsReformingDetailContract.View {

    @Override
    public void onGetDetailSuccess(ProblemDetail problemDetail) {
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
