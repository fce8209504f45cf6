/*
 * Toasts of the www.jinke library: the same helpers as www.bradedex.com.library.utils.ToastUtils.
 */
package www.jinke.com.library.utils;

public class ToastUtils extends www.bradedex.com.library.utils.ToastUtils {
}
