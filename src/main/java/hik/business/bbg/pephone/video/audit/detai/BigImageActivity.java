/*
 * Shows a single picture full screen from the url intent extra, as opened by a tap in the audit
 * picture pager. Tapping the back icon or the picture itself closes the screen. URLs follow the
 * same rule as the pager: empty or http-prefixed values load directly, and others go through
 * getGlideUrl.
 */
package hik.business.bbg.pephone.video.audit.detai;

import android.os.Bundle;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.commonlib.base.BaseActivity;

public class BigImageActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pephone_big_image_activity);
        findViewById(R.id.ivLeft).setOnClickListener(view -> finish());
        ImageView imageView = (ImageView) $(R.id.iv);
        imageView.setOnClickListener(view1 -> finish());
        String url = getIntent().getStringExtra("url");

        if (StringUtils.isEmpty(url) || url.startsWith("http")) {
            Glide.with(this).load(url)
                    .fitCenter()
                    .placeholder(R.color.hui_neutral_4)
                    .error(R.color.hui_neutral_4)
                    .into(imageView);
        } else {
            Glide.with(this).load(HiServiceManager.getInstance().getGlideUrl(url))
                    .fitCenter()
                    .placeholder(R.color.hui_neutral_4)
                    .error(R.color.hui_neutral_4)
                    .into(imageView);
        }
    }
}
