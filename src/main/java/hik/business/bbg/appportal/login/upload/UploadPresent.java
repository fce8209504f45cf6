/*
 * Reads the store version and the back-end minimum version from shared preferences once, when the
 * object is built, with 0 when a key is missing. It then passes each value to AppUtil to decide
 * whether an ordinary or a compulsory update is due. Values saved later are seen only by a new
 * instance.
 */
package hik.business.bbg.appportal.login.upload;

import android.content.Context;

import hik.business.bbg.appportal.utils.AppUtil;
import hik.business.bbg.appportal.utils.SharedPreferencesUtil;

/**
 * APP升级Present
 */

public class UploadPresent {
    //是否有新版本要更新
    private int storeVersion = 0;

    //后台配置强制更新版本
    private int minVersion = 0;
    private Context context;

    public UploadPresent(Context con) {
        context = con;
        //获取新版本号
        storeVersion = (int) SharedPreferencesUtil.getValue(context, "STORE_VERSION", 0);
        //获取后台配置强制更新版本
        minVersion = (int) SharedPreferencesUtil.getValue(context, "MIN_VERSION", 0);

    }

    /**
     * 是否有新版本
     * @return true：需要升级
     */
    public boolean isNeedUpdate() {
        boolean needUpdate = AppUtil.isNeedUpdate(context,storeVersion);
       return  needUpdate;
    }

    /**
     * 是否需要强制更新
     * @return false：不需要强制更新 返回true：需要强制更新
     */
    public boolean isNeedCompulsoryUpdate() {
        boolean needCompulsoryUpdate = AppUtil.isNeedCompulsoryUpdate(context,minVersion);
        return  needCompulsoryUpdate;
    }

}
