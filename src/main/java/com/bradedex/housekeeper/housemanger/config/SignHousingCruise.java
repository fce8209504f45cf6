/*
 * Computes request signatures the same way as SignHousing, from a natural-order copy of the
 * parameters and a key hashed from the stored user name and a fixed suffix. createSign also takes
 * a user name, hashes it into the key and writes the result to the log. init must run before any
 * method, because each one reads shared preferences through the static context.
 */
package com.bradedex.housekeeper.housemanger.config;

import android.content.Context;
import android.util.Log;

import com.adtech.sys.util.Encrypt;
import com.adtech.sys.util.MD5Util;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.utils.SharedPreferencesUtils;

public class SignHousingCruise {

    public static Context mContext;

    public static void init(Context context) {
        mContext = context;
    }

    /**
     * 非授权接口
     *
     * @param params
     * @return
     */
    public static String createSign(SortedMap<String, String> params,String userName) {
        SortedMap<String, String> postParams = new TreeMap<>();
        for (Map.Entry<String, String> params0 : params.entrySet()) {
            postParams.put(params0.getKey(), params0.getValue());
        }
        // The key is the md5 of the stored user name, then md5(userName), then the suffix. A
        // different userName therefore gives a different signature for the same params.
        String key=MD5Util.createSign(Encrypt.md5(SharedPreferencesUtils.init(mContext).getString("userName")+ Encrypt.md5(userName)+"jkwycruise"), "UTF-8", postParams);
        Log.e("keysss",key);
        return key;
    }

    public static String getUserId() {
        return SharedPreferencesUtils.init(mContext).getString("userId");
    }

    /**
     * 授权接口
     *
     * @param params
     * @return
     */
    public static String createAutoSign(SortedMap<String, String> params) {
        SortedMap<String, String> postParams = new TreeMap<>();
        for (Map.Entry<String, String> params0 : params.entrySet()) {
            postParams.put(params0.getKey(), params0.getValue());
        }
        return MD5Util.createSign(Encrypt.md5(SharedPreferencesUtils.init(mContext).getString("userName")+"jkwycruise"), "UTF-8", postParams);
    }
}
