package hik.business.bbg.appportal.implentry.host;

/**
 * What the app hosting the portal may set: a copyright line under the login and about screens and
 * what a tap on it does. This app sets none.
 */
public class TheHostSetting {

    public interface TheHostListener {
        void onCopyrightClick();
    }

    private static final TheHostSetting INSTANCE = new TheHostSetting();
    private String copyright;
    private TheHostListener theHostListener;

    public static TheHostSetting getInstance() {
        return INSTANCE;
    }

    public String getCopyright() {
        return copyright;
    }

    public TheHostListener getTheHostListener() {
        return theHostListener;
    }
}
