/*
 * The connected WiFi's SSID and BSSID for the www.jinke library: the same helpers as www.bradedex.com.library.utils.WifiUtil.
 */
package www.jinke.com.library.utils;

public class WifiUtil extends www.bradedex.com.library.utils.WifiUtil {
}
