/*
 * The view the presenter talks to while no screen is attached: every call does nothing.
 */
package hik.business.bbg.pephone.image.imageapply;

import android.content.Context;

import hik.business.bbg.pephone.bean.ImageCenterDetail;
import hik.business.bbg.pephone.bean.ImageSwitchBean;
import hik.business.bbg.pephone.bean.People;

public class DefaultImageCenterApplyContractView implements ImageCenterApplyContract.View {

    @Override
    public void onGetDetailSuccess(ImageCenterDetail detail, int type) {
    }

    @Override
    public void onGetDetailFail(String error) {
    }

    @Override
    public void onApplySuccess() {
    }

    @Override
    public void onApplyFail(String error) {
    }

    @Override
    public void onUploadSuccess(String url) {
    }

    @Override
    public void onUploadFail(String error) {
    }

    @Override
    public void onGetDefaultReformerSuccess(People people) {
    }

    @Override
    public void onGetDefaultReformerFail(String error) {
    }

    @Override
    public void onSwitchSuccess(ImageSwitchBean imageSwitchBean) {
    }

    @Override
    public void onSwitchFail(String errorMsg) {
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
