/*
 * L of the www.bradedex library: the same helpers as www.jinke.com.library.utils.L (one implementation, one storage).
 */
package www.bradedex.com.library.utils;

public class L extends www.jinke.com.library.utils.L {
}
