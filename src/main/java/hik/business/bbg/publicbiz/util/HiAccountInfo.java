/*
 * Static accessors for fields of the current HiAccount held by HiCoreServerClient. Each getter
 * fetches the account again instead of caching it, so a value reflects the account that is current
 * at call time. Every getter returns null when no account is available instead of throwing.
 */
package hik.business.bbg.publicbiz.util;

import hik.common.hi.core.server.client.main.business.HiCoreServerClient;
import hik.common.hi.core.server.client.main.entity.HiAccount;

/**
 * HiAccount帮助类
 */

public class HiAccountInfo {

    // 获取账户信息
    public static HiAccount getHiAccount() {
        // Returns whatever the core client currently holds, which every getter below treats as
        // possibly null.
        return HiCoreServerClient.getInstance().getAccountInfo();
    }

    // 获取账户名
    public static String getAccountName() {
        final HiAccount hiAccount = getHiAccount();
        return hiAccount == null ? null : hiAccount.getAccountName();
    }

    // 获取用户编码
    public static String getUserIndexCode() {
        final HiAccount hiAccount = getHiAccount();
        return hiAccount == null ? null : hiAccount.getUserIndexCode();
    }

    // 获取人员id
    public static String getPersonId() {
        final HiAccount hiAccount = getHiAccount();
        return hiAccount == null ? null : hiAccount.getPersonId();
    }

    // 获取人员名称
    public static String getPersonName() {
        final HiAccount hiAccount = getHiAccount();
        return hiAccount == null ? null : hiAccount.getPersonName();
    }

    // 获取多路由id
    public static String getMultiRouteId() {
        final HiAccount hiAccount = getHiAccount();
        return hiAccount == null ? null : hiAccount.getMultiRouteId();
    }

    // 获取CAS地址
    public static String getCasAddress() {
        final HiAccount hiAccount = getHiAccount();
        return hiAccount == null ? null : hiAccount.getCasAddress();
    }

    // 获取Core地址
    public static String getCoreAddress() {
        final HiAccount hiAccount = getHiAccount();
        return hiAccount == null ? null : hiAccount.getCoreAddress();
    }

    // 获取平台地址
    public static String getPlatformAddress() {
        final HiAccount hiAccount = getHiAccount();
        return hiAccount == null ? null : hiAccount.getPlatformAddress();
    }

    // 获取鉴权CTGT
    public static String getCTGT() {
        final HiAccount hiAccount = getHiAccount();
        return hiAccount == null ? null : hiAccount.getCTGT();
    }

    /**
     * 获取用户key.
     *
     * @return 唯一标识一个用户
     */
    public static String getUserKey() {
        // Each getter does its own lookup, so the two parts come from two separate reads of the
        // account.
        final String platform = getPlatformAddress();
        final String userName = getUserIndexCode();
        // Both parts must be non-null. For user index code "u1" and platform address "p1" the key
        // is "u1@p1", and if either part is null the whole key is null.
        return platform != null && userName != null ? (userName + '@' + platform) : null;
    }
}
