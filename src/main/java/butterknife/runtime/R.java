package butterknife.runtime;

public final class R {

  private R() {}

  public static final class styleable {

    private styleable() {}

    public static final int ColorStateListItem_alpha = 2;
    public static final int ColorStateListItem_android_alpha = 1;
    public static final int ColorStateListItem_android_color = 0;
    public static final int[] ColorStateListItem = new int[] {
      android.R.attr.color,
      android.R.attr.alpha,
      2130968651
    };
  }

  public static final class string {

    private string() {}

    public static final int status_bar_notification_info_overflow = 2131691644;
  }

  public static final class layout {

    private layout() {}

    public static final int notification_action = 2131429575;
    public static final int notification_action_tombstone = 2131429576;
    public static final int notification_template_custom_big = 2131429584;
    public static final int notification_template_icon_group = 2131429585;
    public static final int notification_template_part_chronometer = 2131429589;
    public static final int notification_template_part_time = 2131429590;
  }

  public static final class integer {

    private integer() {}

    public static final int status_bar_notification_info_maxnum = 2131361804;
  }

  public static final class id {

    private id() {}

    public static final int action_container = 2131296363;
    public static final int action_divider = 2131296365;
    public static final int action_image = 2131296366;
    public static final int action_text = 2131296373;
    public static final int actions = 2131296376;
    public static final int async = 2131296547;
    public static final int chronometer = 2131296980;
    public static final int icon = 2131298123;
    public static final int icon_group = 2131298127;
    public static final int info = 2131298436;
    public static final int italic = 2131298473;
    public static final int line1 = 2131299059;
    public static final int line3 = 2131299061;
    public static final int normal = 2131299731;
    public static final int notification_background = 2131299748;
    public static final int notification_main_column = 2131299749;
    public static final int notification_main_column_container = 2131299750;
    public static final int right_icon = 2131300505;
    public static final int right_side = 2131300509;
    public static final int text = 2131301407;
    public static final int text2 = 2131301408;
    public static final int time = 2131301589;
    public static final int title = 2131301620;
  }

  public static final class drawable {

    private drawable() {}

    public static final int notification_action_background = 2131232361;
    public static final int notification_bg = 2131232362;
    public static final int notification_bg_low = 2131232363;
    public static final int notification_bg_low_normal = 2131232364;
    public static final int notification_bg_low_pressed = 2131232365;
    public static final int notification_bg_normal = 2131232366;
    public static final int notification_bg_normal_pressed = 2131232367;
    public static final int notification_icon_background = 2131232368;
    public static final int notification_template_icon_bg = 2131232369;
    public static final int notification_template_icon_low_bg = 2131232370;
    public static final int notification_tile_bg = 2131232371;
    public static final int notify_panel_notification_icon_bg = 2131232372;
  }

  public static final class dimen {

    private dimen() {}

    public static final int notification_action_icon_size = 2131167361;
    public static final int notification_action_text_size = 2131167362;
    public static final int notification_big_circle_margin = 2131167363;
    public static final int notification_content_margin_start = 2131167364;
    public static final int notification_large_icon_height = 2131167365;
    public static final int notification_large_icon_width = 2131167366;
    public static final int notification_main_column_padding_top = 2131167367;
    public static final int notification_media_narrow_margin = 2131167368;
    public static final int notification_right_icon_size = 2131167369;
    public static final int notification_right_side_padding_top = 2131167370;
    public static final int notification_small_icon_background_padding = 2131167371;
    public static final int notification_small_icon_size_as_large = 2131167372;
    public static final int notification_subtext_size = 2131167373;
    public static final int notification_top_pad = 2131167374;
    public static final int notification_top_pad_large_text = 2131167375;
  }

  public static final class color {

    private color() {}

    public static final int notification_action_color_filter = 2131100479;
    public static final int notification_icon_bg_color = 2131100480;
    public static final int ripple_material_light = 2131100637;
    public static final int secondary_text_default_material_light = 2131100655;
  }

  public static final class attr {

    private attr() {}

    public static final int alpha = 2130968651;
  }
}
