package hik.business.bbg.appportal.guide;

import android.content.Context;

import hik.business.bbg.appportal.utils.SharedPreferencesUtil;

/** Whether the portal starts for the first time (the guide has not been seen yet). */
public class GuidePresenter {

    private static final String KEY = "IS_FIRST_START";
    private final Context context;

    public GuidePresenter(Context context) {
        this.context = context;
    }

    public boolean isFirstStart() {
        return SharedPreferencesUtil.getValue(context, KEY, true);
    }

    public boolean getIsFirstStart() {
        return isFirstStart();
    }

    public void setGuideSeen() {
        SharedPreferencesUtil.putValue(context, KEY, false);
    }
}
