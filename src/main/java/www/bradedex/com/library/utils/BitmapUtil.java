/*
 * BitmapUtil of the www.bradedex library: the same helpers as www.jinke.com.library.utils.BitmapUtil.
 */
package www.bradedex.com.library.utils;

public class BitmapUtil extends www.jinke.com.library.utils.BitmapUtil {
}
