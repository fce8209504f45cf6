package hik.business.bbg.appportal.test;

/** Developer switches of the portal; all off in the app. */
public class DebugMode {
    public static boolean debug = false;
    public static boolean log = false;
    public static boolean jumpCheckVersion = false;

    public static class auto_fill_form {
        public static boolean auto = false;
        public static String login_user_name = "";
        public static String login_pwd = "";
    }
}
