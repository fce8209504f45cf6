/*
 * Shows one reusable custom-layout toast per process, built from the application context, with
 * text set and display triggered from any thread. Methods called off the main thread hand their
 * work to a main-looper handler, and posts run in order, so a posted inflate runs before a posted
 * text update or show. Each setText re-inflates the message view, and show or showAtCenter then
 * builds a new Toast around that view, cancelling the previous one. After each new Toast is built,
 * reflection replaces its window animation style.
 */
package hik.business.bbg.hipublic.widget.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import hik.business.bbg.hipublic.utils.DisplayHelper;
import hik.business.bbg.pephone.R;

import java.lang.reflect.Field;

public class SingleToast {
    /**
     * Volatile so the double-checked locking in make publishes a fully built instance; later make
     * calls ignore their context argument.
     */
    private volatile static SingleToast instance = null;

    /**
     * Serializes the prepareView calls made from the setText overloads.
     */
    private final Object lock = new Object();
    private Context context;
    private Handler handler;
    private View view;
    private TextView tv_toast_msg;
    private Toast toast;

    private SingleToast(Context context) {
        this.context = context.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
    }

    public static SingleToast make(Context context) {
        if (instance == null) {
            synchronized (SingleToast.class) {
                if (instance == null) {
                    instance = new SingleToast(context);
                }
            }
        }
        return instance;
    }

    public SingleToast setText(final String msg) {

        // On a background thread this only queues the inflate, and the text update posted below
        // runs after it in the same main-thread queue.
        synchronized (lock) {
            prepareView();
        }

        // Always posted, even on the main thread, so the text lands one loop iteration later than
        // the view is created.
        handler.post(() -> {
            if (tv_toast_msg != null) {
                tv_toast_msg.setText(msg);
            }

        });
        return this;
    }

    public SingleToast setText(final int resId) {
        synchronized (lock) {
            prepareView();
        }

        // On the main thread prepareView has already inflated synchronously, so the text can be
        // set at once.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            handler.post(() -> {
                if (tv_toast_msg != null) {
                    tv_toast_msg.setText(resId);
                }
            });
        } else {
            if (tv_toast_msg != null) {
                tv_toast_msg.setText(resId);
            }
        }

        return this;
    }

    public void show() {
        // show requires an earlier setText, because prepareToast reads view.getContext() and view
        // is only assigned in prepareView.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            handler.post(() -> {
                prepareToast(false);
                cancelAnim();
                toast.show();
            });
        } else {
            prepareToast(false);
            cancelAnim();
            toast.show();
        }
    }

    public void showAtCenter() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            handler.post(() -> {
                prepareToast(true);
                cancelAnim();
                toast.show();
            });
        } else {
            prepareToast(true);
            cancelAnim();
            toast.show();
        }
    }

    /**
     * Cancels and drops any previous toast so only one is ever on screen. A fresh Toast is built
     * every time with a short duration and a 62dp vertical offset from the centre or bottom.
     */
    private void prepareToast(boolean isShowAtCenter) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = new Toast(view.getContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        if (isShowAtCenter) {
            toast.setGravity(Gravity.CENTER, 0, DisplayHelper.dp2px(view.getContext(), 62));
        } else {
            toast.setGravity(Gravity.BOTTOM, 0, DisplayHelper.dp2px(view.getContext(), 62));
        }

        toast.setView(view);
    }

    // 通过反射替换 Toast 的窗口动画
    private void cancelAnim() {
        try {
            // Reads the private mTN field and its mParams field; any failure, such as a missing
            // field, is printed and the toast still shows with its default animation.
            Object mTN = getField(toast, "mTN");
            Object params = getField(mTN, "mParams");
            // The instanceof check also covers the null that getField returns when mTN was not
            // found as an object.
            if (params instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams realParams = (WindowManager.LayoutParams) params;
                realParams.windowAnimations = R.style.bbg_public_single_toast;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Object getField(Object object, String name) throws NoSuchFieldException,
        IllegalAccessException {
        if (object == null) {
            return null;
        }
        // getDeclaredField looks only at the object's own class, not its superclasses, so a field
        // inherited from a parent throws NoSuchFieldException.
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }


    // 在主线程重新创建提示视图
    private void prepareView() {
        // Views must be created on the main thread, so a call from another thread posts the whole
        // inflate to the handler.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            handler.post(() -> {
                if (view != null) {
                    view = null;
                    tv_toast_msg = null;
                }
                LayoutInflater inflate =
                    LayoutInflater.from(context.getApplicationContext());
                // Inflates with no parent so the view can be attached later by Toast.setView.
                view = inflate.inflate(R.layout.bbg_public_layout_single_taost, null);
                tv_toast_msg = (TextView) view.findViewById(R.id.tv_toast_msg);
            });
        } else {
            if (view != null) {
                view = null;
                tv_toast_msg = null;
            }
            LayoutInflater inflate =
                LayoutInflater.from(context.getApplicationContext());
            view = inflate.inflate(R.layout.bbg_public_layout_single_taost, null);
            tv_toast_msg = (TextView) view.findViewById(R.id.tv_toast_msg);
        }
    }
}
