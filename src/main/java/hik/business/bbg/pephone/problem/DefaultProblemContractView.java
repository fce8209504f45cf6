/*
 * The view the presenter talks to while no screen is attached: every call does nothing.
 */
package hik.business.bbg.pephone.problem;

import android.content.Context;

public class DefaultProblemContractView implements ProblemContract.View {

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
