/*
 * Process-wide holder for at most one loading TipDialog. show always dismisses and drops the
 * current dialog before creating a new one, so repeated calls replace the visible dialog rather
 * than stack dialogs.
 */
package hik.business.bbg.hipublic.widget.dialog;

import android.content.Context;

/**
 * 单例loading dialog，快捷展示和加载框使用，该loading dialog不会不停的叠加。
 */

public class SingleLoadingDialog {

    /**
     * Volatile together with the double-checked lock in getInstance, so only one instance is
     * created across threads.
     */
    private static volatile SingleLoadingDialog instance;

    private TipDialog tipDialog;

    private SingleLoadingDialog() {
    }

    public static SingleLoadingDialog getInstance() {
        if (instance == null) {
            synchronized (SingleLoadingDialog.class) {
                if (instance == null) {
                    instance = new SingleLoadingDialog();
                }
            }
        }
        return instance;
    }

    /**
     * 关闭dialog
     */
    public void dismiss() {
        if (tipDialog != null) {
            tipDialog.dismiss();
            // Cleared so that a second dismiss, or the dismiss inside show, does nothing.
            tipDialog = null;
        }
    }

    /**
     * 显示loading dialog
     * @param context 上下文
     * @param msg 显示信息
     */
    public void show(Context context, String msg) {
        // Closes any earlier loading dialog first, keeping the one-dialog rule.
        dismiss();
        tipDialog = new TipDialog.Builder(context)
                .setIconType(1)
                .setTipWord(msg)
                .create();
        tipDialog.show();
    }
}
