/*
 * AndroidUtil of the www.bradedex library: the same helpers as www.jinke.com.library.utils.AndroidUtil.
 */
package www.bradedex.com.library.utils;

public class AndroidUtil extends www.jinke.com.library.utils.AndroidUtil {
}
