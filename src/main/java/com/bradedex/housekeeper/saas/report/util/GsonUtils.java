/*
 * JSON to beans with Gson for the SaaS and decoration screens.
 */
package com.bradedex.housekeeper.saas.report.util;

public class GsonUtils extends www.jinke.com.library.utils.GsonUtils {
}
