/*
 * An OkGo string callback that shows a loading dialog with a notice while its request runs:
 * the dialog opens when the callback is made (right before execute) and closes when the body
 * has arrived or the request failed.
 */
package www.jinke.com.library.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringDialogCallback extends StringCallback {

    private ProgressDialog dialog;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public StringDialogCallback(Context context, String notice) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context, notice);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    public StringDialogCallback(Activity activity) {
        this(activity, "加载中...");
    }

    @Override
    public String convertSuccess(Response response) throws Exception {
        try {
            return super.convertSuccess(response);
        } finally {
            handler.post(this::dismiss);
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        dismiss();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
                // the screen is already gone
            }
        }
    }
}
