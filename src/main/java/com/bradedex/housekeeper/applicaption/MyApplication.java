/*
 * The app's Application. It sets the process up (service addresses, Koin, Fresco, the local database),
 * starts the analytics and push SDKs once the user accepts the agreement (init) and the upgrade
 * check after login (initSDK), and gives every screen the logged-in user's ids, the request
 * signature and a few values handed between screens.
 */
package com.bradedex.housekeeper.applicaption;

import android.app.Activity;
import android.app.Application;

import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.MyKoin;
import com.bradedex.housekeeper.utils.SharedPreferencesUtils;
import com.bradedex.housekeeper.utils.TencentConfig;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.koin.core.context.GlobalContext;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import cn.jpush.android.api.JPushInterface;
import www.bradedex.com.library.Config.UrlConfig;
import www.jinke.com.library.db.SessionInfo;

public class MyApplication extends Application {
    /** 3 = release hosts, 1 = test hosts; both come from the one server setting of URLUtil. */
    public static int urlType = 3;
    /** The xUtils database of the app's offline data. */
    public static DbManager db;
    /** A picked sub-list handed from one report picker screen to the next. */
    public static List<NodeActionBean.ValueListBean> listBeans;
    /** Signing key of the request signature (a placeholder, as the other service keys). */
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    private static MyApplication instance;
    /** Quality-inspection items already signed in, per task: taskId -> item ids. */
    private static final Map<Integer, List<Integer>> signInMap = new HashMap<>();

    private final List<Activity> activities = new LinkedList<>();
    private final List<Activity> messageActivities = new LinkedList<>();
    private final List<Activity> urgeMessageActivities = new LinkedList<>();
    private final List<Activity> birthdayActivities = new LinkedList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        UrlConfig.initURL(urlType, this);
        MyKoin.Companion.start();
        x.Ext.init(this);
        // the face-door photo screen draws with Fresco's SimpleDraweeView
        Fresco.initialize(this);
        com.bradedex.housekeeper.housemanger.HouseApplication.init(this);
        try {
            db = x.getDb(new DbManager.DaoConfig().setDbName("housekeeper.db").setDbVersion(1));
        } catch (DbException e) {
            e.printStackTrace();
        }
        // The SDKs only start before the agreement is accepted on a later launch.
        if (!SharedPreferencesUtils.canShowAgreement(this)) {
            init();
        }
    }

    /** Ends what onCreate started that outlives the process's objects (Koin's global context). */
    @Override
    public void onTerminate() {
        GlobalContext.INSTANCE.stopKoin();
        super.onTerminate();
    }

    /** Starts the push and analytics SDKs; the launcher calls it once the agreement is accepted. */
    public void init() {
        JPushInterface.init(this);
        TencentConfig.iniTencentAnalysis(this);
    }

    /** Starts the upgrade check; called after login. */
    public void initSDK() {
        TencentConfig.initCheckUpdate(this);
    }

    public static int getUrlType() {
        return urlType;
    }

    private static SessionInfo session() {
        return CommonlyUtils.getSessionInfo(instance);
    }

    public static String getUserId_2() {
        String userId = session().getUserId();
        return userId == null ? "" : userId;
    }

    public static String getSessionId() {
        return session().getSessionId();
    }

    public static String getUserName() {
        return session().getUserName();
    }

    /**
     * Signs a request: the non-empty values in key order as k=v joined by &amp;, then &amp;key=SIGN_KEY,
     * MD5 in upper-case hex.
     */
    public static String createSign(SortedMap<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (e.getValue() != null && !e.getValue().isEmpty()) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        sb.append("key=").append(SIGN_KEY);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"))) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setSignInMap(int taskId, int itemId) {
        List<Integer> items = signInMap.get(taskId);
        if (items == null) {
            items = new LinkedList<>();
            signInMap.put(taskId, items);
        }
        if (!items.contains(itemId)) {
            items.add(itemId);
        }
    }

    public static boolean checkSignInMap(int taskId, int itemId) {
        List<Integer> items = signInMap.get(taskId);
        return items != null && items.contains(itemId);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void addMessageActivity(Activity activity) {
        messageActivities.add(activity);
    }

    public void addUrgeMessageActivity(Activity activity) {
        urgeMessageActivities.add(activity);
    }

    public void addBirthdayActivity(Activity activity) {
        birthdayActivities.add(activity);
    }
}
