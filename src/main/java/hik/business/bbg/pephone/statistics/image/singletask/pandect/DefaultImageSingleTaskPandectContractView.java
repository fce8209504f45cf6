/*
 * The view the presenter talks to while no screen is attached: every call does nothing.
 */
package hik.business.bbg.pephone.statistics.image.singletask.pandect;

import android.content.Context;

import hik.business.bbg.pephone.bean.ImageTaskPandectBean;

public class DefaultImageSingleTaskPandectContractView implements ImageSingleTaskPandectContract.View {

    @Override
    public void onImagePandectSuccess(ImageTaskPandectBean bean) {
    }

    @Override
    public void onImagePandectError(String message) {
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
