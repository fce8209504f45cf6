/*
 * AppKeyConfig of the www.bradedex library: the same stored session keys as
 * www.jinke.com.library.Config.AppKeyConfig.
 */
package www.bradedex.com.library.Config;

public class AppKeyConfig extends www.jinke.com.library.Config.AppKeyConfig {
}
