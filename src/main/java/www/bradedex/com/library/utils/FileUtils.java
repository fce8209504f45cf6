/*
 * FileUtils of the www.bradedex library: the same helpers as www.jinke.com.library.utils.FileUtils.
 */
package www.bradedex.com.library.utils;

public class FileUtils extends www.jinke.com.library.utils.FileUtils {
}
