/*
 * Defines the contract between the player screen and its controller: the presenter drives the
 * media player, and the view owns the TextureView, buttons and seek bar. The view receives its
 * presenter through setPresenter and calls start once it is attached. The presenter reports back
 * through setPlaySuccess, setPlayEnd and showToast, and checks isActive first.
 */
package hik.bussiness.isms.filemanager.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.widget.ImageView;

import hik.common.isms.basic.base.BasePresenter;
import hik.common.isms.basic.base.BaseView;

public interface VideoPlayContract {
    interface Presenter extends BasePresenter {

        void start();

        void capture(Context context, ImageView flashView);


        /**
         * @return 如果成功，返回回放的总长度，单位 ：秒， 如果未在播放返回 -1
         */
        long getTotalTime();

        /**
         * 播放
         * @return true  成功，否则是 false
         */
        boolean resume();

        /**
         * 暂停
         *
         * @return true  成功，否则是 false
         */
        boolean pause();

        /**
         * 停止
         */
        void stopPlay();

        /**
         * 根据进度播放
         * @param percent
         */
        void playByProgress(double percent);


        void setVideoWindow(SurfaceTexture surface);

        /**
         * Played time in seconds, or -1 when nothing is playing, as the presenter implements it.
         */
        int getPlayTime();

        /**
         * 是否开启声音
         *
         * @param boOpen true 开启
         * @return 如果成功返回true,否则false
         */
        boolean openAudio(boolean boOpen);
    }

    interface View extends BaseView<Presenter> {
        TextureView getSurfaceView();

        void setPlayEnd();

        void setPlaySuccess();

        void showToast(String toast);

        boolean isActive();
    }
}
