/*
 * Process-wide state of the house-manager part. It is not an Application of its own (the app's
 * Application is MyApplication, which calls init at start): it gives the part's request signers
 * (SignHousing, SignHousingCruise) the application context, and holds the WeCom (企业微信) API,
 * which ShareQiyeWxUtils creates and registers the first time a card is shared.
 */
package com.bradedex.housekeeper.housemanger;

import android.content.Context;

import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.config.SignHousingCruise;
import com.tencent.wework.api.IWWAPI;

public class HouseApplication {
    /** The WeCom API; null until the first share creates it. */
    public static IWWAPI iwwapi;

    /** Called once at process start with the application context. */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        SignHousing.init(app);
        SignHousingCruise.init(app);
    }
}
