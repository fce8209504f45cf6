package hik.business.bbg.hipublic.base.listener;

import android.view.animation.Animation;

/**
 * 动画监听的空实现，按需覆写
 */
public class SimpleAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
