/*
 * Sharing to WeChat and QQ for the www.jinke library: the same helpers as www.bradedex.com.library.utils.ShareUtil.
 */
package www.jinke.com.library.utils;

public class ShareUtil extends www.bradedex.com.library.utils.ShareUtil {
}
