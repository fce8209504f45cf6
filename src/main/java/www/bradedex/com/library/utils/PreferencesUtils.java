/*
 * PreferencesUtils of the www.bradedex library: the same helpers as www.jinke.com.library.utils.PreferencesUtils (one implementation, one storage).
 */
package www.bradedex.com.library.utils;

public class PreferencesUtils extends www.jinke.com.library.utils.PreferencesUtils {
}
