/*
 * CommonlyUtils of the www.bradedex library: the same helpers as www.jinke.com.library.utils.CommonlyUtils (one implementation, one storage).
 */
package www.bradedex.com.library.utils;

public class CommonlyUtils extends www.jinke.com.library.utils.CommonlyUtils {
}
