/*
 * Parses an errcode/errmsg/data envelope the same way as the activity-based callbacks, but has no
 * activity. It therefore shows no dialog handling and no toast. Errcode "1" sends the parsed data
 * to onSuccess(Object), and anything else goes to onError(String, String). Both hooks are empty by
 * default, so without overrides all results are dropped silently.
 */
package www.jinke.com.library.Config;

import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import www.jinke.com.library.utils.GsonUtils;

public class GlobalAppCallBack2<T> extends StringCallback {

    private Class aclass;
    private boolean isList;

    private GlobalAppCallBack2() {

    }

    /**
     * isList selects list parsing instead of single-object parsing of the data field.
     */
    public GlobalAppCallBack2( Class aclass, boolean isList) {
        this.aclass = aclass;
        this.isList = isList;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {

        try {
            JSONObject responseObject = new JSONObject(s);
            String code = responseObject.optString("errcode");
            String errmsg = responseObject.optString("errmsg");
            // A missing errcode becomes an empty string and is treated as an error.
            if (code.equals("1")) {
                if (isList) {
                    String data = responseObject.optString("data");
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
            // Invalid JSON reports a null code.
            onError(null, "服务器数据有误");
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        onError(null, "网络请求失败，请稍候再试");
    }

    public void onSuccess(T object) {

    }

    /**
     * The default does nothing; override it to surface failures.
     */
    public void onError(String code, String message) {

    }

}
