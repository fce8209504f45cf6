/*
 * Builds the request signature from stored credentials and the request parameters. init must set
 * the shared Context before createSign or getUserId reads preferences.
 */
package com.bradedex.housekeeper.exam.http;

import android.content.Context;

import com.adtech.sys.util.Encrypt;
import com.adtech.sys.util.MD5Util;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import www.bradedex.com.library.utils.SharedPreferencesUtils;

public class ExamSign {

    static Context mContext = null;

    public void init(Context context) {
        mContext = context;
    }

    public static String createSign(SortedMap<String, String> packageParams) {
        // Copies the entries into a natural-order TreeMap, so the signer sees keys in string order
        // even if the given map uses another comparator.
        SortedMap<String, String> packageParams2 = new TreeMap<>();
        for (Map.Entry<String, String> entry : packageParams.entrySet()) {
            packageParams2.put(entry.getKey(), entry.getValue());
        }
        String userName = SharedPreferencesUtils.init(mContext).getString("userName");
        String pwd = Encrypt.md5(SharedPreferencesUtils.init(mContext).getString("pwd"));
        String token = "YOUR_SIGN_SALT";
        // The signing key is md5(userName + md5(pwd) + token). MD5Util.createSign then receives
        // that key, the UTF-8 charset name and the sorted parameters.
        String userNamePwdMd5 = Encrypt.md5(userName + pwd + token);
        return MD5Util.createSign(userNamePwdMd5, "UTF-8", packageParams2);
    }


    public static String getUserId() {
        return SharedPreferencesUtils.init(mContext).getString("userId");
    }
}
