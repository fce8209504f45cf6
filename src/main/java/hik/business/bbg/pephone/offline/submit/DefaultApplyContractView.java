package hik.business.bbg.pephone.offline.submit;

import android.content.Context;

import hik.business.bbg.pephone.bean.DefaultPeople;

public class DefaultApplyContractView implements SubmitContract.View {

    @Override
    public void onGetDefault(DefaultPeople defaultPeople) {
    }

    @Override
    public void onUploadSuccess(int index, String url) {
    }

    @Override
    public void onUploadFail(String msg) {
    }

    @Override
    public void onSubmitSuccess() {
    }

    @Override
    public void onSubmitFail(String msg) {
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
