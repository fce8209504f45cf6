/*
 * Implements every PatrolCaptureContract.View callback as a no-op, so a presenter can call back
 * into it without reaching a real screen.
 */
package hik.business.bbg.pephone.capture;

import android.content.Context;

import hik.business.bbg.pephone.bean.People;

class DefaultPatrolCaptureContractView implements PatrolCaptureContract.View {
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
    public void onGetDefaultReformerSuccess(People mData) {
        //Nothing
    }

    @Override
    public void onGetDefaultReformerFail(String msg) {
        //Nothing
    }

    @Override
    public void onApplySuccess() {
        //Nothing
    }

    @Override
    public void onApplyFail(String errorDesc) {
        //Nothing
    }

    @Override
    public void onUploadSuccess(String httpImageUrl, int position) {
        //Nothing
    }

    @Override
    public void onUploadFail(String errorDesc) {
        //Nothing
    }
}
