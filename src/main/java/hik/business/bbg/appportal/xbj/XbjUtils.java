package hik.business.bbg.appportal.xbj;

/** Which home page the portal shows: the 1903 grid of menus, or the assembled home (false). */
public class XbjUtils {
    public static boolean isNeed1903Layout() {
        return true;
    }
}
