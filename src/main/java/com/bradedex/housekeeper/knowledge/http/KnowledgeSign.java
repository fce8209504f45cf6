/*
 * Signs request parameters with a per-user secret. The secret is the MD5 of the stored user name,
 * the MD5 of the stored password, and a fixed salt string; MD5Util.createSign then combines it
 * with the key-sorted parameters.
 */
package com.bradedex.housekeeper.knowledge.http;

import android.content.Context;

import com.adtech.sys.util.Encrypt;
import com.adtech.sys.util.MD5Util;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import www.bradedex.com.library.utils.SharedPreferencesUtils;

public class KnowledgeSign {

    /**
     * Static but set through the instance method init, so init must run before createSign or
     * getUserId reads preferences.
     */
    static Context mContext;

    public void init(Context context) {
        mContext = context;
    }

    public static String createSign(SortedMap<String, String> parameters) {
/**

 参数按参数名字典序排序（TreeMap）；
 md5(userName + md5(pwd) + 签名盐) 得到appSecret；
 再用appSecret与排序后的参数生成签名。
 */
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        // Copying into a TreeMap keeps keys in natural order whatever map type the caller passes.
        for (Map.Entry<String, String> mapEntry : parameters.entrySet()) {
            sortedMap.put(mapEntry.getKey(), mapEntry.getValue());
        }
        String appSecret = Encrypt.md5(SharedPreferencesUtils.init(mContext).getString("userName") + Encrypt.md5(SharedPreferencesUtils.init(mContext).getString("pwd")) + "YOUR_SIGN_SALT");
        String signaturt =MD5Util.createSign (appSecret,"UTF-8" , sortedMap);
        return signaturt;
    }

    public static String getUserId(){
        return  SharedPreferencesUtils.init(mContext).getString("userId");
    }

}
