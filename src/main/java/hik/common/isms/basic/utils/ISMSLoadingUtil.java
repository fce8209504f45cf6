/*
 * Keeps at most one loading dialog for the whole app, in a static field. Each show overload
 * returns early if that dialog is already showing. Otherwise it cancels any stale dialog, skips
 * activities that are finishing, and builds and shows a new dialog with an optional message. The
 * outside-touch flag is static too, so a value set through an isCancel overload still applies to
 * later plain show calls.
 */
package hik.common.isms.basic.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import hik.business.bbg.pephone.R;

/**
 * <br> Description: 一个工具，可以全局的显示和隐藏Loading
 */
public class ISMSLoadingUtil {

    /**
     * Applies to every later dialog until an isCancel overload changes it; cancelling with the
     * back key is always enabled.
     */
    private static boolean isCancelable = false;  //dialog是否可点击外部关闭
    /**
     * Holds a dialog bound to its Activity until cancel clears the reference.
     */
    private static Dialog dialog;   //全局唯一dialog

    public static void show(Activity activity) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // Drops a dialog that is held but no longer showing, so the new one replaces it.
        cancel();
        //如果传入的是已经结束的Activity，就直接返回
        if (activity.isFinishing()) {
            return;
        }
        dialog = createLoadingDialog(activity, 0);
        dialog.show();
    }

    public static void show(Activity activity, @StringRes int messageId) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        cancel();
        if (activity.isFinishing()) {
            return;
        }
        dialog = createLoadingDialog(activity, messageId);
        dialog.show();
    }

    public static void show(Activity activity, boolean isCancel) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        cancel();
        if (activity.isFinishing()) {
            return;
        }
        isCancelable = isCancel;
        dialog = createLoadingDialog(activity, 0);
        dialog.show();
    }

    public static void show(Activity activity, @StringRes int messageId, boolean isCancel) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        cancel();
        if (activity.isFinishing()) {
            return;
        }
        isCancelable = isCancel;
        dialog = createLoadingDialog(activity, messageId);
        dialog.show();
    }

    /**
     * Does nothing when no dialog is held. Afterwards, the next show builds a new dialog.
     */
    public static void cancel() {
        if (null != dialog) {
            dialog.cancel();
            dialog = null;
        }
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * 显示的dialog
     *
     * @param context
     * @return Dialog
     */
    private static Dialog createLoadingDialog(Activity context, @StringRes int messageId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.isms_layout_progress_dialog, null);
        //消息
        TextView tvMessage = v.findViewById(R.id.tip_text);
        // A messageId of 0 keeps the text the layout defines; the overloads without a message pass
        // 0.
        if (messageId != 0) {
            tvMessage.setText(context.getString(messageId));
        }
        Dialog loadingDialog = new Dialog(context, R.style.ISMSProgressDialogTheme);
        if (loadingDialog.getWindow() != null) {
            // An empty ColorDrawable is transparent and replaces the theme's window background, so
            // only the inflated layout shows.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        }
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(isCancelable);
        loadingDialog.setContentView(v, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        return loadingDialog;
    }
}
