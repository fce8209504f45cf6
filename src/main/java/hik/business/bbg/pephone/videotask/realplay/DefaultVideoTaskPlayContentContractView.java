package hik.business.bbg.pephone.videotask.realplay;

import android.content.Context;

public class DefaultVideoTaskPlayContentContractView implements VideoTaskPlayContentContract.View {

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
