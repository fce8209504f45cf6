/*
 * One toast at a time: make() hands the shared builder, setText or setError set the text (a text
 * or a string resource), show() and showLong() replace the toast on screen. It shows on the
 * application that the module's init hands the utilities (Utils.init in AppDelegate and
 * PatrolSDKManager: the Hik host), or the running app before the module is set up.
 */
package hik.business.bbg.pephone.commonlib.widget;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class SingleToast {

    private static final SingleToast INSTANCE = new SingleToast();
    private static Toast toast;

    private CharSequence text;

    private SingleToast() {
    }

    public static SingleToast make() {
        return INSTANCE;
    }

    public SingleToast setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public SingleToast setText(int resId) {
        return setText(Utils.getApp().getText(resId));
    }

    public SingleToast setError(CharSequence text) {
        return setText(text);
    }

    public SingleToast setError(int resId) {
        return setText(resId);
    }

    public void show() {
        show(Toast.LENGTH_SHORT);
    }

    public void showLong() {
        show(Toast.LENGTH_LONG);
    }

    private void show(int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(Utils.getApp(), text, duration);
        toast.show();
    }
}
