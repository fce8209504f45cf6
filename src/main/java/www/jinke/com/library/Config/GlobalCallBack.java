/*
 * Handles an OkGo response whose errcode "200" means success, removing the activity's progress
 * dialog first. Parsed data goes to onSuccess(Object), and other codes go to onError(String,
 * String) with the server's errmsg. Unlike the other callbacks, a JSON parse failure passes the
 * exception's own message. Subclasses override the two hooks; by default errors are shown as a
 * toast.
 */
package www.jinke.com.library.Config;

import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.utils.GsonUtils;
import www.jinke.com.library.utils.ToastUtils;

public class GlobalCallBack<T> extends StringCallback {

    /**
     * May be null, in which case the dialog and the toast are both skipped.
     */
    private BaseActivity activity;
    private Class aclass;
    private boolean isList;

    private GlobalCallBack() {

    }

    public GlobalCallBack(BaseActivity activity, Class aclass, boolean isList) {
        this.activity = activity;
        this.aclass = aclass;
        this.isList = isList;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {

        if (activity != null) {
            // This callback uses removeProgressDialog instead of dimissDialog.
            activity.removeProgressDialog();
        }

        try {
            JSONObject responseObject = new JSONObject(s);
            String code = responseObject.optString("errcode");
            String errmsg = responseObject.optString("errmsg");
            // Only "200" counts as success. An absent errcode reads as an empty string and is
            // routed to onError.
            if (code.equals("200")) {
                if (isList) {
                    String data = responseObject.optString("data");
                    // Data is parsed as a list of aclass elements when isList is true.
                    List list = GsonUtils.parseFromJsons(data, aclass);
                    onSuccess((T) list);
                } else {
                    String data = responseObject.optString("data");
                    Object object = GsonUtils.parseFromJson(data, aclass);
                    onSuccess((T) object);
                }
            } else {
                onError(code, errmsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Forwards the parser's exception message with a null code.
            onError(null, e.getMessage());
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        if (activity != null) {
            activity.removeProgressDialog();
        }
        // Network failures close the dialog and report a null code with a fixed retry message.
        onError(null, "网络请求失败，请稍候再试");
    }

    public void onSuccess(T object) {

    }

    /**
     * The default toasts the message when an activity is present; override it for custom handling.
     */
    public void onError(String code, String message) {

        if (activity != null) {
            ToastUtils.show(activity, message);
        }

    }

}
