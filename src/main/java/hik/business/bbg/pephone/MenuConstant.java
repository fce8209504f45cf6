/*
 * Holds the string keys of the module's menus and, for each menu, an image name and a tab icon
 * name. MenuDelegate and MenuContainerActivity match these keys with string switches, so each key
 * must stay unique and equal to the text the menu framework sends.
 */
package hik.business.bbg.pephone;

public interface MenuConstant {

    /**
     * Module identifier shared by this package's menus.
     */
    String MODULE_NAME = "b_bbg_pephone";

    /**
     * Menu keys. MenuContainerActivity carries one as its intent extra and MenuDelegate switches
     * on it; changing a value stops callers that still send the old text from reaching that
     * screen.
     */
    String MENU_IMAGE_KEY = "pephone_image";
    String MENU_VIDEO_KEY = "pephone_video";
    String MENU_TASK_KEY = "pephone_imagetask";
    String MENU_TASK_VIDEO_KEY = "pephone_videotask";
    String MENU_PROBLEM_KEY = "pephone_problem";
    String MENU_TEST_KEY = "pephone_test";
    String MENU_OFFLINE_KEY = "pephone_offline";
    String MENU_VIDEO_STATISTICS_KEY = "pephone_video_stats";
    String MENU_TIMING_STATISTICS_KEY = "pephone_timing_stats";
    String MENU_SCENE_STATISTICS_KEY = "pephone_scene_stats";
    String MENU_IMAGE_STATISTICS_KEY = "pephone_image_stats";
    String MENU_VIDEO_TASK_STATISTICS_KEY = "pephone_videotask_tj";
    String MENU_DETAIL_KEY = "pephone_detail";
    String MENU_AUDIT_KEY = "pephone_audit";

    /**
     * Image names, one for each menu key above, paired through the same menu word in the constant
     * name.
     */
    String MENU_TEST_IMAGE = "bbg_pephone_menu_image_test";
    String MENU_VIDEO_IMAGE = "bbg_pephone_menu_image_spxc";
    String MENU_IMAGE_IMAGE = "bbg_pephone_menu_image_tpzx";
    String MENU_TASK_VIDEO_IMAGE = "bbg_pephone_menu_image_sprwxc";
    String MENU_TASK_IMAGE = "bbg_pephone_menu_image_xcrw";
    String MENU_PROBLEM_IMAGE = "bbg_pephone_menu_image_wtzx";
    String MENU_OFFLINE_IMAGE = "bbg_pephone_menu_image_xcxc";
    String MENU_VIDEO_STATISTICS_IMAGE = "bbg_pephone_menu_image_spxctj";
    String MENU_TIMING_STATISTICS_IMAGE = "bbg_pephone_menu_image_dsxctj";
    String MENU_SCENE_STATISTICS_IMAGE = "bbg_pephone_menu_image_xcxctj";
    String MENU_IMAGE_STATISTICS_IMAGE = "bbg_pephone_menu_image_tprwxctj";
    String MENU_VIDEO_TASK_STATISTICS_IMAGE = "bbg_pephone_menu_image_sprwxctj";
    String MENU_DETAIL_IMAGE = "bbg_pephone_menu_image_xcmx";
    String MENU_AUDIT_IMAGE = "bbg_pephone_menu_image_audit";

    /**
     * Tab icon names. Apart from the audit entry, they hold the same text as the matching IMAGE
     * constants.
     */
    String MENU_TEST_TAB_ICON = "bbg_pephone_menu_image_test";
    String MENU_VIDEO_TAB_ICON = "bbg_pephone_menu_image_spxc";
    String MENU_IMAGE_TAB_ICON = "bbg_pephone_menu_image_tpzx";
    String MENU_TASK_VIDEO_TAB_ICON = "bbg_pephone_menu_image_sprwxc";
    String MENU_TASK_TAB_ICON = "bbg_pephone_menu_image_xcrw";
    String MENU_PROBLEM_TAB_ICON = "bbg_pephone_menu_image_wtzx";
    String MENU_OFFLINE_TAB_ICON = "bbg_pephone_menu_image_xcxc";
    String MENU_VIDEO_STATISTICS_TAB_ICON = "bbg_pephone_menu_image_spxctj";
    String MENU_TIMING_STATISTICS_TAB_ICON = "bbg_pephone_menu_image_dsxctj";
    String MENU_SCENE_STATISTICS_TAB_ICON = "bbg_pephone_menu_image_xcxctj";
    String MENU_IMAGE_STATISTICS_TAB_ICON = "bbg_pephone_menu_image_tprwxctj";
    String MENU_VIDEO_TASK_STATISTICS_TAB_ICON = "bbg_pephone_menu_image_sprwxctj";
    String MENU_DETAIL_TAB_ICON = "bbg_pephone_menu_image_xcmx";
    String MENU_AUDIT_TAB_ICON = "bbg_pephone_menu_iamge_audit";
}
