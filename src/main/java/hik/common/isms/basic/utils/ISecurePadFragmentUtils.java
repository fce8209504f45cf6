/*
 * Static helpers that each run one FragmentTransaction on a caller-supplied FragmentManager for
 * the pad layout. They add a fragment to a container, or remove, show or hide a fragment found by
 * its tag. Most operations come in two forms: one uses the pad slide-right animator pair, the
 * other takes caller-supplied enter and exit animator ids. The "Usual" add and remove forms set no
 * animation at all. Remove, show and hide look the fragment up by tag first and return silently on
 * an empty tag or no match. No state is kept between calls, and each call commits its own
 * transaction.
 */
package hik.common.isms.basic.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import hik.business.bbg.pephone.R;

/**
 * isecure pad 版 fragment 添加、移除、显示、隐藏工具类.
 */
public final class ISecurePadFragmentUtils {

    /**
     * Throws so that even reflective construction fails; the class holds only static methods.
     */
    private ISecurePadFragmentUtils() {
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
        // Unlike the other methods there is no null check here, so a null manager fails with a
        // NullPointerException from this call itself.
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
        // Both checks throw a message-less NullPointerException before any transaction is begun,
        // so bad input never leaves a half-built transaction.
        checkNotNull(fragmentManager);
        checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Must come before add: custom animations only apply to operations added to the
        // transaction after this call. The enter animator plays on the fragment being added.
        transaction.setCustomAnimations(R.animator.isms_isecure_pad_fragment_slide_right_enter, R.animator.isms_isecure_pad_fragment_slide_right_exit);
        // The tag given here is what the tag-based remove, show and hide methods look up later. A
        // null or empty tag leaves the fragment unreachable through them, because they return
        // early on an empty tag.
        transaction.add(containerId, fragment, tag);
        // commit schedules the transaction rather than running it at once. It throws
        // IllegalStateException if the activity has already saved its state, unlike the hide
        // methods, which commit allowing state loss.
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
        // The caller's animator ids are used as given; an id of 0 means no animation for that
        // side.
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
    public static void removeFragmentFromActivity(FragmentManager fragmentManager, String tag, int enterAnim, int exitAnim) {
        checkNotNull(fragmentManager);
        // TextUtils.isEmpty covers both null and "", so either returns without touching the
        // manager.
        if (TextUtils.isEmpty(tag)) return;
        Fragment find = fragmentManager.findFragmentByTag(tag);
        // An unknown tag is a no-op, so removing the same tag twice is harmless.
        if (find == null) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(enterAnim, exitAnim);
        transaction.remove(fragmentManager.findFragmentByTag(tag));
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
        if (TextUtils.isEmpty(tag)) return;
        Fragment find = fragmentManager.findFragmentByTag(tag);
        if (find == null) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The exit animator of the default pad pair is the one that plays on the fragment being
        // removed.
        transaction.setCustomAnimations(R.animator.isms_isecure_pad_fragment_slide_right_enter, R.animator.isms_isecure_pad_fragment_slide_right_exit);
        transaction.remove(fragmentManager.findFragmentByTag(tag));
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
        // show only makes an already added, hidden fragment visible again; it cannot bring back a
        // fragment that was removed.
        transaction.show(fragmentManager.findFragmentByTag(tag));
        transaction.commit();
    }

    public static void showFragmentToActivity(FragmentManager fragmentManager,
                                              String tag) {
        checkNotNull(fragmentManager);
        if (TextUtils.isEmpty(tag)) return;
        Fragment find = fragmentManager.findFragmentByTag(tag);
        if (find == null) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.animator.isms_isecure_pad_fragment_slide_right_enter, R.animator.isms_isecure_pad_fragment_slide_right_exit);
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
        transaction.setCustomAnimations(R.animator.isms_isecure_pad_fragment_slide_right_enter, R.animator.isms_isecure_pad_fragment_slide_right_exit);
        transaction.hide(fragmentManager.findFragmentByTag(tag));
        // commitAllowingStateLoss lets a hide be scheduled even after the activity saved its
        // state, so no IllegalStateException is thrown. The cost is that the hidden state may be
        // lost if the activity is recreated.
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
        // Same state-loss-tolerant commit as the default-animation hide, with the caller's
        // animators instead.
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
        // The tag is the fragment's simple class name: an instance of a class named DetailFragment
        // is tagged "DetailFragment", and removeFragmentUsual must be passed that name. A second
        // instance of the same class gets the same tag, and a tag lookup then finds only one of
        // them.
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
        // No custom animations are set before remove, unlike removeFragmentFromActivity.
        transaction.remove(fragmentManager.findFragmentByTag(tag));
        transaction.commit();
    }

    /**
     * Throws a message-less NullPointerException on null and otherwise hands back the same
     * reference unchanged.
     */
    private static <T> T checkNotNull(T instance) {
        if (instance == null) {
            throw new NullPointerException();
        }
        return instance;
    }
}
