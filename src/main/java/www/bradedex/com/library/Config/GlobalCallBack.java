/*
 * The www.bradedex library's result callback for OkGo requests: the same as
 * www.jinke.com.library.Config.GlobalCallBack (errcode "200" -> onSuccess with the parsed
 * "data", as a list when isList; other codes and failures -> onError(code, message)).
 */
package www.bradedex.com.library.Config;

import www.jinke.com.library.base.BaseActivity;

public class GlobalCallBack<T> extends www.jinke.com.library.Config.GlobalCallBack<T> {

    public GlobalCallBack(BaseActivity activity, Class aclass, boolean isList) {
        super(activity, aclass, isList);
    }
}
