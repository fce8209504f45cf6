/*
 * ZXingUtils of the www.bradedex library: the same helpers as www.jinke.com.library.utils.ZXingUtils.
 */
package www.bradedex.com.library.utils;

public class ZXingUtils extends www.jinke.com.library.utils.ZXingUtils {
}
