package hik.business.bbg.appportal.mine.about;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hik.business.bbg.appportal.config.APPPortalConfig;
import hik.business.bbg.appportal.config.AssetConfig;
import hik.business.bbg.appportal.guide.GuideRes;
import hik.business.bbg.appportal.implentry.host.TheHostSetting;
import hik.business.bbg.appportal.utils.AssetUtils;
import hik.business.bbg.hipublic.utils.StatusBarHelper;
import hik.business.bbg.pephone.R;

public class AboutActivity extends Activity {
    private ImageView about_logo_img;
    private TextView about_app_build_view, about_app_desc_txt,product_line1,product_line2;
    private TextView about_copyright;

    private TextView brand;
    private String build_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarLightMode(this);
        setContentView(R.layout.bbg_appportal_about_activity);
        about_logo_img = findViewById(R.id.about_logo_img);
        about_logo_img.setImageResource(GuideRes.logo_img_res);
        initVersion();
        initAboutDesc();
        initBrand();
        // The back button closes only this activity; no result is returned to the caller.
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());

    }

    private void initVersion() {
        // A non-empty GuideRes.Brand.version is shown exactly as given and overrides the installed
        // version.
        if (GuideRes.Brand.version != null && !GuideRes.Brand.version.equals("")) {
            build_txt = GuideRes.Brand.version;
        } else {
            // Otherwise the label is built from the installed version name, e.g. "1.2.0" becomes
            // "V1.2.0".
            build_txt = "V" + AssetUtils.getAppVersionName(this);
        }
        about_app_build_view = findViewById(R.id.about_app_build_txt);
        about_app_build_view.setText(build_txt);
    }

    private void initAboutDesc() {
        about_app_desc_txt = findViewById(R.id.about_app_desc_txt);
        APPPortalConfig config = AssetConfig.getConfig();
        // When the configured description is empty, the text from the layout stays in place.
        if (!AssetConfig.isAboutDescEmpty()) {
            about_app_desc_txt.setText(config.getConfig().getAbout().getDesc());
        }
    }

    private void initBrand() {
        brand = findViewById(R.id.brand);
        product_line1 = findViewById(R.id.product_line1);
        product_line2 = findViewById(R.id.product_line2);

        brand.setText(GuideRes.Brand.brand_text);
        product_line1.setText(GuideRes.Brand.product_line1);
        product_line2.setText(GuideRes.Brand.product_line2);

        if (TheHostSetting.getInstance().getCopyright() != null) {
            about_copyright = findViewById(R.id.about_copyright);
            about_copyright.setVisibility(View.VISIBLE);
            about_copyright.setText(TheHostSetting.getInstance().getCopyright());
            about_copyright.setOnClickListener(v -> {
                // The listener is looked up at click time, so a listener registered after this
                // screen opened is still called, and a click with no listener does nothing.
                if (TheHostSetting.getInstance().getTheHostListener() != null) {
                    TheHostSetting.getInstance().getTheHostListener().onCopyrightClick();
                }
            });
        }
    }
}
