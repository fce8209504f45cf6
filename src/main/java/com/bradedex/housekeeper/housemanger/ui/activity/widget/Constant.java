/*
 * Base addresses of the environment, decoration (API and H5 pages), fee-payment, statistics and
 * emergency-drill services. They come from the one server setting ("housekeeper.server", read
 * by URLUtil) when the class is first used, each under the path of its own name, e.g.
 * environment -> http://127.0.0.1:8089/environment/.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.widget;

import www.bradedex.com.library.Config.URLUtil;

public class Constant {
    /** Supplier/demander stock and assessment requests. */
    public static String environment = URLUtil.getUrl("environment/");
    /** H5 pages of decoration patrol (partolIndex.html, facadeIndex.html, ...). */
    public static String decorationWeb = URLUtil.getUrl("decorationWeb/");
    /** Decoration patrol API (images, building pictures). */
    public static String decoration = URLUtil.getUrl("decoration/");
    /** Payment records and the WeChat pay notify address. */
    public static String addRecordPay = URLUtil.getUrl("addRecordPay/");
    /** Direct payment. */
    public static String directPay = URLUtil.getUrl("directPay/");
    /** Fitment statistics. */
    public static String statistics = URLUtil.getUrl("statistics/");
    /** Emergency drill resources. */
    public static String emergency = URLUtil.getUrl("emergency/");
    /** Emergency drill process API. */
    public static String emergencyjk = URLUtil.getUrl("emergencyjk/");
}
