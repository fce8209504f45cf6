/*
 * Handles an OkGo string response by first closing the activity's dialog. It then reads an
 * envelope of errcode, errmsg and data, and routes the parsed data to onSuccess(Object) or the
 * failure to onError(String, String). Subclasses override those two hooks. The default success
 * hook does nothing, and the default error hook shows the message as a toast.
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

public class GlobalAppCallBack<T> extends StringCallback {

    /**
     * May be null, in which case the dialog closing and the toast are both skipped.
     */
    private BaseActivity activity;
    private Class aclass;
    /**
     * When true, data is parsed as a list of aclass elements; otherwise it is parsed as one aclass
     * object.
     */
    private boolean isList;

    private GlobalAppCallBack() {

    }

    public GlobalAppCallBack(BaseActivity activity, Class aclass, boolean isList) {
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
            String code = responseObject.optString("errcode");
            String errmsg = responseObject.optString("errmsg");
            // Only errcode "1" counts as success. A missing errcode reads as an empty string and
            // so goes to onError.
            if (code.equals("1")) {
                if (isList) {
                    String data = responseObject.optString("data");
                    List list = GsonUtils.parseFromJsons(data, aclass);
                    // The parsed List is delivered through the same Object hook as single results.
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
            // A body that is not valid JSON reports a null code.
            onError(null, "服务器数据有误");
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        if (activity != null) {
            activity.dimissDialog();
        }
        // Transport failures also report a null code with a fixed retry message, after the dialog
        // is closed.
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
