/*
 * MD5Utils of the www.bradedex library: the same helpers as www.jinke.com.library.utils.MD5Utils (one implementation, one storage).
 */
package www.bradedex.com.library.utils;

public class MD5Utils extends www.jinke.com.library.utils.MD5Utils {
}
