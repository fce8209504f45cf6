/*
 * Static soft-keyboard helpers that share no state. They query input-method state, show or hide
 * the keyboard for a view, decide whether a touch falls outside an EditText, and register a layout
 * listener. That listener infers keyboard visibility from the window's visible height and fits the
 * content's first child to the visible area.
 */
package hik.common.bbg.patrolitems;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public class KeyboardUtil {
    private static final String TAG = "KeyboardUtil";

    /**
     * @param context context
     * @return true 键盘可见,false 键盘不可见
     * 判断键盘是否弹出
     */
    public static boolean isKeyboardVisible(Context context) {
        boolean visible = false;
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (context instanceof Activity) {
            // Same height rule as the layout listener: the keyboard counts as shown when it covers
            // more than a quarter of the window.
            View decorView = ((Activity) context).getWindow().getDecorView();
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            int rootViewHeight = decorView.getHeight();
            visible = rootViewHeight - rect.height() > (rootViewHeight / 4);
        } else if (null != imm) {
            // Without a window, isActive only reports whether any view is active for input, which
            // is not the same as the keyboard being on screen.
            visible = imm.isActive();
        }
        return visible;
    }

    /**
     * @param view view
     * @return true 隐藏成功,false 隐藏失败
     * 隐藏软键盘
     */
    public static boolean hideKeyboard(View view) {
        boolean isSuccess = false;
        if (view == null) return isSuccess;
        view.clearFocus();
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            // Returns false when the view has no window token or nothing was hidden.
            isSuccess = imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return isSuccess;
    }

    /**
     * @param view view
     * @return true 显示成功,false 显示失败
     * 显示软键盘
     */
    public static boolean showKeyboard(View view) {
        boolean isSuccess = false;
        // Focus is requested first because showSoftInput acts on the view that has input focus.
        view.requestFocus();
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            isSuccess = imm.showSoftInput(view, 0);
        }
        return isSuccess;
    }

    /*
     * 根据点击的坐标位置和输入框位置，判断是否隐藏键盘
     */
    public static boolean shouldHideInput(View view, MotionEvent event) {
        // Only an EditText can trigger hiding; any other view, or null, returns false.
        if (view != null && (view instanceof EditText)) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + view.getHeight(),
                    right = left + view.getWidth();
            // Example: an EditText at (0,100) sized 300x50 keeps the keyboard for a touch at
            // (150,120) and returns true for a touch at y=200. The comparisons are strict, so a
            // touch exactly on an edge counts as outside.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    public interface KeyboardListener {
        void onKeyboardVisibilityChange(boolean visible);
    }

    public static void registerKeyboardListener(Activity activity, KeyboardListener listener) {
        if (null == activity) {
            return;
        }

        // The listener is attached to the content FrameLayout's tree and is never removed here.
        final FrameLayout contentView =
                (FrameLayout) activity.findViewById(android.R.id.content);
        contentView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // Starts at 0, so the first layout with a real height always reports.
                    private int lastVisibleHeight;

                    @Override
                    public void onGlobalLayout() {
                        if (null == listener) return;

                        Rect rect = new Rect();
                        contentView.getWindowVisibleDisplayFrame(rect);
                        int visibleHeight = rect.height();
                        // Only height changes reach the listener, so repeated layouts at the same
                        // height stay silent.
                        if (lastVisibleHeight == visibleHeight) {
                            return;
                        }
                        lastVisibleHeight = visibleHeight;
                        int rootViewHeight = contentView.getRootView().getHeight();
                        int heightDiff = rootViewHeight - visibleHeight;
                        // Example: with a root height of 2000, a visible height of 1200 gives a
                        // difference of 800, which is over 500, so the keyboard counts as shown;
                        // 1900 gives 100, so it counts as hidden.
                        boolean isKeyboardShow = heightDiff > (rootViewHeight / 4);
                        listener.onKeyboardVisibilityChange(isKeyboardShow);

                        /* 根据keyboard show和hidden 调整最外层根布局的高度 */
                        View firstChild = contentView.getChildAt(0);
                        if (null == firstChild) return;
                        ViewGroup.LayoutParams lp = firstChild.getLayoutParams();
                        // Sets the first child's height to the bottom of the visible frame, so the
                        // layout ends where the keyboard begins.
                        lp.height = rect.bottom;
                        firstChild.setLayoutParams(lp);
                    }
                });
    }
}
