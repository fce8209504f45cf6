/*
 * Holds the app ID and key constants used for push registration.
 */
package www.jinke.com.library.Config;

public class PushConfig {
    //小米推送
    public static final String MI_APP_ID = "YOUR_MI_APP_ID";
    public static final String MI_APP_KEY = "YOUR_MI_APP_KEY";
}
