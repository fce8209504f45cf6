/* The screen asks its presenter for nothing: it is handed all it shows. */
package hik.business.bbg.pephone.videotask.realplay;

import hik.business.bbg.pephone.mvp.BasePresenterImpl;

public class VideoTaskPlayContentPresenter extends BasePresenterImpl<VideoTaskPlayContentContract.View> implements VideoTaskPlayContentContract.Presenter {

    @Override
    public VideoTaskPlayContentContract.View setView() {
        return new DefaultVideoTaskPlayContentContractView();
    }
}
