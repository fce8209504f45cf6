/* Stand-in for ZhusxCore (com.zhusx.core): a small working replacement written from the project's calls. */
package com.zhusx.core.app;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import com.zhusx.core.interfaces.ICallBack;

/** A dialog without title that reports a choice to its ICallBack and can sit at an edge of the screen. */
public class _BaseDialog extends Dialog {
    protected ICallBack _callBackListener;

    public _BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public _BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void _setOnCallBackListener(ICallBack callBack) {
        this._callBackListener = callBack;
    }

    public void _setBackgroundColor(int color) {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    /** Places the dialog at this edge (e.g. Gravity.BOTTOM), as wide as the screen. */
    public void _setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
