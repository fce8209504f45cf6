/*
 * Builds a request signature from sorted parameters and a secret derived from the current user
 * name.
 */
package com.bradedex.housekeeper.saas.report.config;

import com.adtech.sys.util.Encrypt;
import com.adtech.sys.util.MD5Util;
import com.blankj.utilcode.util.StringUtils;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.db.SessionInfo;

public class ReportConfig {
    /**
     * Copies the parameters into a TreeMap with natural key order, dropping any comparator the
     * caller's map used, then hashes a user name with a fixed suffix via Encrypt.md5 and hands
     * secret, charset and map to MD5Util.createSign.
     */
    public static String createSign(SortedMap<String, String> packageParams) {
        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        for (Map.Entry<String, String> m : packageParams.entrySet()) {
            parameters.put(m.getKey(), m.getValue());
        }
        String appsecret;
        SessionInfo sessionInfo = CommonlyUtils.getSessionInfo(MyApplication.getInstance());
        // Without a stored session login, the signing secret is derived from the user info instead
        if (StringUtils.isEmpty(sessionInfo.getUserName()) || StringUtils.isEmpty(sessionInfo.getPassword())) {
            appsecret = Encrypt.md5(CommonlyUtils.getUserInfo(MyApplication.getInstance()).getUserName() + "SIGN_SALT_PLACEHOLDER");
        } else {
            // Both branches append the same suffix, so the secret changes only with the chosen
            // user name.
            appsecret = Encrypt.md5(sessionInfo.getUserName() + "SIGN_SALT_PLACEHOLDER");
        }
        String sign = MD5Util.createSign(appsecret, "UTF-8", parameters);
        return sign;
    }
}
