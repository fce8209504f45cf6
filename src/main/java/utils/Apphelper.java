/*
 * Static helpers: an RxJava transformer that moves subscription work to the io scheduler and
 * delivers results on the Android main thread, and a reader that takes the logged-in user id from
 * the JSON stored under the "workBench" preference.
 */
package utils;

import android.content.Context;

import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.utils.PreferencesUtils;

public class Apphelper {
    /**
     * 切换io线程为主线程
     */
    public static <T> ObservableTransformer<T, T> rxObI2M() {
        // subscribeOn applies to the upstream work and observeOn to everything downstream, so
        // callers apply this with compose right before subscribing.
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static String getUserid(Context context) {
        LoginInfo info = GsonUtils.parseFromJson(PreferencesUtils.getString(context, "workBench"), LoginInfo.class);
        // String concatenation turns the id into text whatever its declared type.
        return "" + info.getUserId();

    }
}
