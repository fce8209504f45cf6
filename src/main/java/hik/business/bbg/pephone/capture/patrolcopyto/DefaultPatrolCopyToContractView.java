/*
 * Implements every PatrolCopyToContract.View callback as a no-op, so a presenter can call back into it
 * without reaching a real screen.
 */
package hik.business.bbg.pephone.capture.patrolcopyto;

import android.content.Context;

import hik.business.bbg.pephone.bean.People;

import java.util.List;

class DefaultPatrolCopyToContractView implements PatrolCopyToContract.View {
    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showWait(String msg) {
        //Nothing
    }

    @Override
    public void hideWait() {
        //Nothing
    }

    @Override
    public void onGetCopyToSuccess(List<People> data) {
        //Nothing
    }

    @Override
    public void onGetCopyToFail(String msg) {
        //Nothing
    }
}
