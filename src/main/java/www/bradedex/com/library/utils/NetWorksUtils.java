/*
 * NetWorksUtils of the www.bradedex library: the same helpers as www.jinke.com.library.utils.NetWorksUtils (one implementation, one storage).
 */
package www.bradedex.com.library.utils;

public class NetWorksUtils extends www.jinke.com.library.utils.NetWorksUtils {
}
