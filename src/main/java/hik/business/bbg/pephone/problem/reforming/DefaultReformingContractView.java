/*
 * The view the presenter talks to while no screen is attached: every call does nothing.
 */
package hik.business.bbg.pephone.problem.reforming;

import android.content.Context;
import hik.business.bbg.pephone.bean.Problem;

import java.util.List;

public class DefaultReformingContractView implements ReformingContract.View {

    @Override
    public void onGetProblemSuccess(List<Problem> reformingCheckingLists, boolean hasMore) {
    }

    @Override
    public void onGetProblemFail(String msg) {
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
