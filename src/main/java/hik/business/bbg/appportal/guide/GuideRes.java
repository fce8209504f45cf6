/*
 * The portal's brand and behaviour settings that its screens read (art, texts, menus, status bars).
 */
package hik.business.bbg.appportal.guide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import hik.business.bbg.pephone.R;

public class GuideRes {

    public static int splash_loading_img_res = R.drawable.bbg_appportal_splash_loading;
    public static int logo_img_res = R.drawable.bbg_appportal_logo;
    /** Show every menu the modules declare rather than only the account's. */
    public static boolean need_all_menus = false;
    /** The guide pages, one picture each. */
    public static int[] guide_img_res = {R.drawable.bbg_appportal_guide_page};

    public static class Brand {
        public static String brand_text = "移动门户";
        public static String product_line1 = "巡查管理平台";
        public static String product_line2 = "";
        public static String version = "";
    }

    public static class HEApp {
        /** The cascaded (CAS) platform look-up before login; off here. */
        public static boolean community = false;
        public static String index_code = "";
        public static boolean is_cascade = false;
        public static String proxy_addr = "";
        public static String proxy_port = "";
        public static String proxy_scheme = "http";
    }

    public static class always_menu {
        /** Menu keys shown whatever the account's menus are. */
        public static List<String> list = new ArrayList<>();
    }

    public static class mine {
        public static class user_info {
            /** 1 the head picture, 2 the name's first letter. */
            public static int head_style = 2;
        }
    }

    public static class status_bar {
        public static final int LIGHT = 0;
        public static final int TRANSLATE = 1;
        public static final int DARK = 2;
        /** A menu's status bar style by menu key (light when absent). */
        public static Map<String, Integer> fragmentMap = new HashMap<>();
    }
}
