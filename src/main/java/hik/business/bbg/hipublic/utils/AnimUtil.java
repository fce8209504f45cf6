/*
 * Plays resource-defined view animations of two kinds. Arrow rotations record their direction in a
 * view tag, so toggleRotate can flip between up and down. Slide in and slide out pairs use the
 * view's current visibility to choose a direction, and change visibility only when the animation
 * ends. Every public method except shrinkRT2LB returns at once on a null view.
 */
package hik.business.bbg.hipublic.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import hik.business.bbg.hipublic.base.listener.SimpleAnimationListener;
import hik.business.bbg.pephone.R;

/**
 * Description: _animation_util 工具类
 */

public class AnimUtil {

    /**
     * 切换向上或向下旋转
     * 需要在外面判断_目标_view状态
     * @param view
     */
    public static void toggleRotate(View view) {
        if (view == null) {
            return;
        }
        // The tag is written only by rotateDown and rotateUp. A missing tag counts as not down, so
        // the first toggle rotates down: no tag → rotateDown → tag true → the next toggle calls
        // rotateUp.
        Boolean isDown = (Boolean) view.getTag(R.id.bbg_public_flag_is_down);
        if (isDown == null)
            isDown = false;
        if (isDown) {
            AnimUtil.rotateUp(view);
        } else {
            AnimUtil.rotateDown(view);
        }
    }

    /**
     * 向下旋转180度
     * 旋转完成会自动设置目标_view_点击状态
     * 如果不想自动设置需要从旋转动画文件中修改
     * @param view
     */
    public static void rotateDown(View view) {
        if (view == null) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.bbg_public_rotate_down);
        // With fillAfter, the view stays drawn at its rotated end angle after the animation,
        // because a view animation does not change the view's real rotation.
        animation.setFillAfter(true);
        view.startAnimation(animation);
        // The tag changes when the animation starts, not when it ends, so a toggle during a
        // running rotation reverses it at once.
        view.setTag(R.id.bbg_public_flag_is_down, true);
    }

    /**
     * 向上旋转180度
     * 旋转完成会自动设置目标_view_点击状态
     * 如果不想自动设置需要从旋转动画文件中修改
     * @param view
     */
    public static void rotateUp(View view) {
        if (view == null) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.bbg_public_rotate_up);
        animation.setFillAfter(true);
        view.startAnimation(animation);
        view.setTag(R.id.bbg_public_flag_is_down, false);
    }

    /**
     * 切换滑进或滑出_view(从上到下)
     * 经供参考，详情查看具体动画文件
     * @param view
     */
    public static void toggleTop(View view) {
        if (view == null) {
            return;
        }
        // Only VISIBLE counts as shown. Both INVISIBLE and GONE lead to the slide-in branch.
        if (view.getVisibility() == View.VISIBLE) {
            hideTop(view);
        } else {
            showTop(view);
        }
    }

    /**
     * 滑出_view(从上到下)
     * 经供参考，详情查看具体动画文件
     * @param view
     */
    public static void hideTop(View view) {
        if (view == null) {
            return;
        }
        hide(view, R.anim.bbg_public_slide_out_top);
    }

    /**
     * 滑进_view(从上到下)
     * 经供参考，详情查看具体动画文件
     * @param view
     */
    public static void showTop(View view) {
        if (view == null) {
            return;
        }
        show(view, R.anim.bbg_public_slide_in_top);
    }

    /**
     * 切换滑进或滑出_view(从下到上)
     * 经供参考，详情查看具体动画文件
     * @param view
     */
    public static void toggleBottom(View view) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() == View.VISIBLE) {
            hideBottom(view);
        } else {
            showBottom(view);
        }
    }

    /**
     * 滑进_view(从下到上)
     * 经供参考，详情查看具体动画文件
     * @param view
     */
    public static void showBottom(View view) {
        if (view == null) {
            return;
        }
        show(view, R.anim.bbg_public_slide_in_bottom);
    }

    /**
     * 滑出_view(从下到上)
     * 经供参考，详情查看具体动画文件
     * @param view
     */
    public static void hideBottom(View view) {
        if (view == null) {
            return;
        }
        hide(view, R.anim.bbg_public_slide_out_bottom);
    }

    /**
     * 切换滑进或滑出_view(从右到左)
     * 经供参考，详情查看具体动画文件
     * @param view
     */
    public static void toggleLeft(View view) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() == View.VISIBLE) {
            hideLeft(view);
        } else {
            showLeft(view);
        }
    }

    /**
     * 滑进_view(从右到左)
     * 经供参考，详情查看具体动画文件
     * @param view
     */
    public static void showLeft(View view) {
        if (view == null) {
            return;
        }
        show(view, R.anim.bbg_public_slide_in_left);
    }

    /**
     * 滑出_view(从右到左)
     * 经供参考，详情查看具体动画文件
     * @param view
     */
    public static void hideLeft(View view) {
        if (view == null) {
            return;
        }
        hide(view, R.anim.bbg_public_slide_out_left);
    }

    /**
     * 切换滑进或滑出_view(从左到右)
     * 经供参考，详情查看具体动画文件
     * @param view
     */
    public static void toggleRight(View view) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() == View.VISIBLE) {
            hideRight(view);
        } else {
            showRight(view);
        }
    }

    /**
     * 滑进_view(从左到右)
     * 经供参考，详情查看具体动画文件
     * @param view
     */
    public static void showRight(View view) {
        if (view == null) {
            return;
        }
        show(view, R.anim.bbg_public_slide_in_right);
    }

    /**
     * 滑出_view(从左到右)
     * 经供参考，详情查看具体动画文件
     * @param view
     */
    public static void hideRight(View view) {
        if (view == null) {
            return;
        }
        hide(view, R.anim.bbg_public_slide_out_right);
    }

    /**
     * 缩小_view_(右上角到左下角)
     * 经供参考，详情查看具体动画文件
     * @param view
     */
    public static void shrinkRT2LB(View view) {
        // This method does no null check, so the view must be non-null. fillAfter is false and the
        // end listener clears the animation and sets VISIBLE, so when the shrink finishes the view
        // is drawn at its normal size and stays visible.
        Animation anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.bbg_public_scale_in_tr2bl);
        anim.setFillAfter(false);
        anim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
                view.setVisibility(View.VISIBLE);
            }
        });
        view.startAnimation(anim);
    }

    /**
     * The view becomes VISIBLE only when the animation ends, so it keeps its old visibility while
     * sliding in. clearAnimation first drops any animation state left on the view.
     */
    private static void show(View view, int animId) {
        Animation anim = AnimationUtils.loadAnimation(view.getContext(), animId);
        anim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
                view.setVisibility(View.VISIBLE);
            }
        });
        view.startAnimation(anim);
    }

    /**
     * GONE is set only after the slide-out ends, so the view keeps its layout space until the
     * animation finishes. Calling show and hide back to back lets the last-started animation's
     * listener decide the final visibility.
     */
    private static void hide(View view, int animId) {
        Animation anim = AnimationUtils.loadAnimation(view.getContext(), animId);
        anim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
                view.setVisibility(View.GONE);
            }
        });
        view.startAnimation(anim);
    }
}
