/*
 * Process-wide state of the house-manager part. It is not an Application of its own (the app's
 * Application is MyApplication): it only holds the WeCom (企业微信) API, which ShareQiyeWxUtils
 * creates and registers the first time a card is shared.
 */
package com.bradedex.housekeeper.housemanger;

import com.tencent.wework.api.IWWAPI;

public class HouseApplication {
    /** The WeCom API; null until the first share creates it. */
    public static IWWAPI iwwapi;
}
