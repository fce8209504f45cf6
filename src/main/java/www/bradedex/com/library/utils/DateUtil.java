/*
 * DateUtil of the www.bradedex library: the same helpers as www.jinke.com.library.utils.DateUtil (one implementation, one storage).
 */
package www.bradedex.com.library.utils;

public class DateUtil extends www.jinke.com.library.utils.DateUtil {
}
