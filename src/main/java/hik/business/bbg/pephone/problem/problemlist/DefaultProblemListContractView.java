/*
 * The view the presenter talks to while no screen is attached: every call does nothing.
 */
package hik.business.bbg.pephone.problem.problemlist;

import android.content.Context;

import hik.business.bbg.pephone.bean.Problem;
import hik.business.bbg.pephone.bean.ProblemNumbers;

import java.util.List;

public class DefaultProblemListContractView implements ProblemListContract.View {

    @Override
    public void onGetProblemList(List<Problem> problems, boolean hasMore) {
    }

    @Override
    public void onGetProblemListFail(String msg) {
    }

    @Override
    public void onGetProblemNumbers(ProblemNumbers problemNumbers) {
    }

    @Override
    public void onGetProblemNumbersFail(String msg) {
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
