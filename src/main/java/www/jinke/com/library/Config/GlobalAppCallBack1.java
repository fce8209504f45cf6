/*
 * Unwraps the same kind of OkGo response, but the envelope uses a "code" field where "200" means
 * success. Parsed data goes to onSuccess(Object), and other codes go to onError(String, String).
 * The activity's dialog is closed before any handling. Subclasses override the two hooks; by
 * default success does nothing and errors are shown as a toast.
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

public class GlobalAppCallBack1<T> extends StringCallback {

    private BaseActivity activity;
    private Class aclass;
    private boolean isList;

    private GlobalAppCallBack1() {

    }

    public GlobalAppCallBack1(BaseActivity activity, Class aclass, boolean isList) {
        this.activity = activity;
        this.aclass = aclass;
        this.isList = isList;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {

        if (activity != null) {
            activity.dimissDialog();
        }

        try {
            JSONObject responseObject = new JSONObject(s);
            // No message field is read from this envelope.
            String code = responseObject.optString("code");
            if (code.equals("200")) {
                if (isList) {
                    // Data is parsed as a list of aclass elements when isList is true.
                    List list = GsonUtils.parseFromJsons(responseObject.optString("data"), aclass);
                    onSuccess((T) list);
                } else {
                    Object object = GsonUtils.parseFromJson(responseObject.optString("data"), aclass);
                    onSuccess((T) object);
                }
            } else {
                // Passes an empty message, so a subclass that needs text must derive it from the
                // code.
                onError(code, "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON gives a null code and a fixed message.
            onError(null, "服务器数据有误");
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        if (activity != null) {
            activity.dimissDialog();
        }
        // Network failures close the dialog and report a null code.
        onError(null, "网络请求失败，请稍候再试");
    }

    public void onSuccess(T object) {

    }

    public void onError(String code, String message) {

        if (activity != null) {
            ToastUtils.show(activity, message);
        }

    }

}
