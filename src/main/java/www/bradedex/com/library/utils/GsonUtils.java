/*
 * GsonUtils of the www.bradedex library: the same helpers as www.jinke.com.library.utils.GsonUtils (one implementation, one storage).
 */
package www.bradedex.com.library.utils;

public class GsonUtils extends www.jinke.com.library.utils.GsonUtils {
}
