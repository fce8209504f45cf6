/*
 * The guide shown at the first start: its pages one after another; the last one's button marks the
 * guide as seen and goes on to the host setting, as the splash does on later starts.
 */
package hik.business.bbg.appportal.guide;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import hik.business.bbg.appportal.login.LoginSettingActivity;
import hik.business.bbg.hipublic.base.BaseActivity;
import hik.business.bbg.hipublic.utils.StatusBarHelper;
import hik.business.bbg.pephone.R;

public class GuideActivity extends BaseActivity {

    private int page = 0;
    private ImageView guideImg;
    private TextView startBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.translucent(this);
        setContentView(R.layout.bbg_appportal_guide_activity);
        guideImg = findViewById(R.id.guide_img);
        startBtn = findViewById(R.id.guide_start_btn);
        startBtn.setOnClickListener(v -> next());
        showPage();
    }

    private void showPage() {
        guideImg.setImageResource(GuideRes.guide_img_res[page]);
        startBtn.setText(page == GuideRes.guide_img_res.length - 1 ? "立即体验" : "下一页");
    }

    private void next() {
        if (page < GuideRes.guide_img_res.length - 1) {
            page++;
            showPage();
            return;
        }
        new GuidePresenter(this).setGuideSeen();
        Intent intent = new Intent(this, LoginSettingActivity.class);
        intent.putExtra("KEY_FROM", 1);
        startActivity(intent);
        finish();
    }
}
