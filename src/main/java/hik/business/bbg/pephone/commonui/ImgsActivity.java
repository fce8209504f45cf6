/*
 * Shows pictures full screen, one a page: the pictures before the reform, then those after it,
 * with the page's group and its place in it in the title. Pictures are server URLs (loaded with
 * the platform's token), or local files when local is set.
 */
package hik.business.bbg.pephone.commonui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.commonlib.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

public class ImgsActivity extends BaseActivity {

    private static final String KEY_BEFORE = "KEY_BEFORE";
    private static final String KEY_AFTER = "KEY_AFTER";
    private static final String KEY_LOCAL = "KEY_LOCAL";

    private final ArrayList<String> mUrls = new ArrayList<>();
    private int mBeforeCount;

    public static void show(Context context, ArrayList<String> before, ArrayList<String> after, boolean local) {
        Intent intent = new Intent(context, ImgsActivity.class);
        intent.putStringArrayListExtra(KEY_BEFORE, before);
        intent.putStringArrayListExtra(KEY_AFTER, after);
        intent.putExtra(KEY_LOCAL, local);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pephone_imgs_activity);
        initHeadView("");
        ArrayList<String> before = getIntent().getStringArrayListExtra(KEY_BEFORE);
        ArrayList<String> after = getIntent().getStringArrayListExtra(KEY_AFTER);
        boolean local = getIntent().getBooleanExtra(KEY_LOCAL, false);
        if (before != null) {
            mUrls.addAll(before);
        }
        mBeforeCount = mUrls.size();
        if (after != null) {
            mUrls.addAll(after);
        }
        if (mUrls.isEmpty()) {
            finish();
            return;
        }
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImgsActivity.this);
                container.addView(imageView);
                String url = mUrls.get(position);
                Glide.with(ImgsActivity.this)
                        .load(local ? new File(url) : HiServiceManager.getInstance().getGlideUrl(url))
                        .error(R.mipmap.pephone_image_download_fail2)
                        .into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        showTitle(0);
    }

    private void showTitle(int position) {
        if (position < mBeforeCount) {
            tvTitle.setText(getString(R.string.pephone_imgs_before_title, position + 1, mBeforeCount));
        } else {
            tvTitle.setText(getString(R.string.pephone_imgs_after_title, position - mBeforeCount + 1,
                    mUrls.size() - mBeforeCount));
        }
    }
}
