/*
 * Static helpers that add, remove, show and hide fragments on a caller-supplied FragmentManager
 * for the phone layout, each as one committed FragmentTransaction. The default-animation forms
 * pick their animators on every call from ScreenUtils.isLandscape(), so the same call slides
 * differently in landscape and portrait. The other forms take caller-supplied enter and exit
 * animator ids, and the "Usual" forms set none. Remove, show and hide first find the fragment by
 * tag and return silently when the tag is empty or nothing matches. Hide commits allowing state
 * loss, while every other method uses plain commit.
 */
package hik.common.isms.basic.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.blankj.utilcode.util.ScreenUtils;

import hik.business.bbg.pephone.R;

/**
 * isecure phone 版 fragment 添加、移除、显示、隐藏工具类.
 */
public final class ISecurePhoneFragmentUtils {

    /**
     * Throws so that even reflective construction fails; only the static methods are usable.
     */
    private ISecurePhoneFragmentUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Detect if fragment with tag is already added to fragment manager.
     *
     * @param fragmentManager {@link FragmentManager}
     * @param tag             fragment tag
     * @return true/false 是否存在
     */
    public static boolean isFragmentAlreadyAdded(FragmentManager fragmentManager, String tag) {
        // No null check on the manager here, so a null one throws NullPointerException from this
        // call.
        return fragmentManager.findFragmentByTag(tag) != null;
    }

    /**
     * 添加 fragment
     *
     * @param fragmentManager {@link FragmentManager}
     * @param fragment        {@link Fragment}
     * @param containerId     container view id
     * @param tag             自定义 tag
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager,
                                             Fragment fragment,
                                             int containerId,
                                             String tag) {
        // Both checks run before beginTransaction, so a null argument throws before anything is
        // queued.
        checkNotNull(fragmentManager);
        checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Orientation is read at call time: in landscape the enter animator becomes the _land
        // variant, while the exit animator is the same in both orientations. This must precede
        // add, because custom animations only apply to operations added after it.
        transaction.setCustomAnimations(ScreenUtils.isLandscape() ? R.animator.isms_isecure_fragment_slide_right_enter_land : R.animator.isms_isecure_fragment_slide_right_enter,
                R.animator.isms_isecure_fragment_slide_right_exit);
        // The tag stored here is the key the tag-based remove, show and hide methods later search
        // for.
        transaction.add(containerId, fragment, tag);
        // Plain commit throws IllegalStateException if called after the activity saved its state.
        transaction.commit();
    }

    /**
     * 添加 fragment
     *
     * @param fragmentManager {@link FragmentManager}
     * @param fragment        {@link Fragment}
     * @param containerId     container view id
     * @param tag             自定义 tag
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager,
                                             Fragment fragment,
                                             int containerId,
                                             String tag, int enterAnim, int exitAnim) {
        checkNotNull(fragmentManager);
        checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Caller-supplied ids are used without any orientation check; 0 means no animation for
        // that side.
        transaction.setCustomAnimations(enterAnim, exitAnim);
        transaction.add(containerId, fragment, tag);
        transaction.commit();
    }

    /**
     * 移除 fragment
     *
     * @param fragmentManager {@link FragmentManager}
     * @param tag             自定义 tag
     */
    public static void removeFragmentFromActivity(FragmentManager fragmentManager, String tag) {
        checkNotNull(fragmentManager);
        // TextUtils.isEmpty treats null and "" alike, so both return before any lookup.
        if (TextUtils.isEmpty(tag)) return;
        Fragment find = fragmentManager.findFragmentByTag(tag);
        // A missing fragment makes the call a no-op, so a repeated remove for the same tag does
        // nothing.
        if (find == null) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Here the orientation switch is on the exit side. Landscape removals slide the fragment
        // out with the left-exit animator and portrait ones with the right-exit animator, while
        // the enter animator stays fixed.
        transaction.setCustomAnimations(R.animator.isms_isecure_fragment_slide_right_enter, ScreenUtils.isLandscape() ? R.animator.isms_isecure_fragment_slide_left_exit : R.animator.isms_isecure_fragment_slide_right_exit);
        transaction.remove(fragmentManager.findFragmentByTag(tag));
        transaction.commit();
    }

    /**
     * 移除 fragment
     *
     * @param fragmentManager {@link FragmentManager}
     * @param tag             自定义 tag
     */
    public static void removeFragmentFromActivity(FragmentManager fragmentManager, String tag, int enterAnim, int exitAnim) {
        checkNotNull(fragmentManager);
        if (TextUtils.isEmpty(tag)) return;
        Fragment find = fragmentManager.findFragmentByTag(tag);
        if (find == null) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The caller's animators replace the orientation-based choice entirely.
        transaction.setCustomAnimations(enterAnim, exitAnim);
        transaction.remove(fragmentManager.findFragmentByTag(tag));
        transaction.commit();
    }

    /**
     * Show a fragment from activity fragment manager.
     *
     * @param fragmentManager {@link FragmentManager}
     */
    public static void showFragmentToActivity(FragmentManager fragmentManager,
                                              String tag) {
        checkNotNull(fragmentManager);
        if (TextUtils.isEmpty(tag)) return;
        Fragment find = fragmentManager.findFragmentByTag(tag);
        if (find == null) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Shows mirror adds: the landscape enter variant is chosen for the fragment being
        // revealed, with the common right-exit animator.
        transaction.setCustomAnimations(ScreenUtils.isLandscape() ? R.animator.isms_isecure_fragment_slide_right_enter_land : R.animator.isms_isecure_fragment_slide_right_enter, R.animator.isms_isecure_fragment_slide_right_exit);
        // show only reveals a fragment that is still added but hidden; a removed fragment is not
        // found by the lookup above, so nothing happens.
        transaction.show(fragmentManager.findFragmentByTag(tag));
        transaction.commit();
    }

    /**
     * Show a fragment from activity fragment manager.
     *
     * @param fragmentManager {@link FragmentManager}
     */
    public static void showFragmentToActivity(FragmentManager fragmentManager,
                                              String tag, int enterAnim, int exitAnim) {
        checkNotNull(fragmentManager);
        if (TextUtils.isEmpty(tag)) return;
        Fragment find = fragmentManager.findFragmentByTag(tag);
        if (find == null) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(enterAnim, exitAnim);
        // As with the default form, the fragment must still be added for the tag lookup to
        // succeed.
        transaction.show(fragmentManager.findFragmentByTag(tag));
        transaction.commit();
    }

    /**
     * Hide a fragment from activity fragment manager.
     *
     * @param fragmentManager {@link FragmentManager}
     */
    public static void hideFragmentFromActivity(FragmentManager fragmentManager, String tag) {
        checkNotNull(fragmentManager);
        if (TextUtils.isEmpty(tag)) return;
        Fragment find = fragmentManager.findFragmentByTag(tag);
        if (find == null) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides switch only the exit animator, like removes. In landscape, though, hiding uses the
        // right_exit_land variant rather than the left-exit animator used for removal.
        transaction.setCustomAnimations(R.animator.isms_isecure_fragment_slide_right_enter, ScreenUtils.isLandscape() ? R.animator.isms_isecure_fragment_slide_right_exit_land : R.animator.isms_isecure_fragment_slide_right_exit);
        transaction.hide(fragmentManager.findFragmentByTag(tag));
        // commitAllowingStateLoss lets a hide go through even after the activity saved its state;
        // the hidden state may then be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hide a fragment from activity fragment manager.
     *
     * @param fragmentManager {@link FragmentManager}
     */
    public static void hideFragmentFromActivity(FragmentManager fragmentManager, String tag, int enterAnim, int exitAnim) {
        checkNotNull(fragmentManager);
        if (TextUtils.isEmpty(tag)) return;
        Fragment find = fragmentManager.findFragmentByTag(tag);
        if (find == null) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(enterAnim, exitAnim);
        transaction.hide(fragmentManager.findFragmentByTag(tag));
        // Same state-loss-tolerant commit as the default-animation hide.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Add fragment to activity fragment manager.
     */
    public static void addFragmentUsual(FragmentManager fragmentManager,
                                        Fragment fragment,
                                        int containerId) {
        checkNotNull(fragmentManager);
        checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Tags the fragment with its simple class name, which is the string removeFragmentUsual
        // needs. Two instances of one class share that tag, and a lookup returns only one of them.
        transaction.add(containerId, fragment, fragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * Remove a fragment from activity fragment manager.
     */
    public static void removeFragmentUsual(FragmentManager fragmentManager, String tag) {
        checkNotNull(fragmentManager);
        if (TextUtils.isEmpty(tag)) return;
        Fragment find = fragmentManager.findFragmentByTag(tag);
        if (find == null) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // No animations are set here, so the removal uses none of the phone animators.
        transaction.remove(fragmentManager.findFragmentByTag(tag));
        transaction.commit();
    }

    /**
     * Throws a message-less NullPointerException on null and returns the argument unchanged
     * otherwise.
     */
    private static <T> T checkNotNull(T instance) {
        if (instance == null) {
            throw new NullPointerException();
        }
        return instance;
    }
}
