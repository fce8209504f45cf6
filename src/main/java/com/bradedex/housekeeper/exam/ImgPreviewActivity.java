/*
 * Shows the pictures of an exam topic or option full screen: the "photos" extra (image addresses)
 * one a page, with "n/total" above; a tap on a picture closes the screen.
 */
package com.bradedex.housekeeper.exam;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;

import java.util.ArrayList;
import java.util.List;

public class ImgPreviewActivity extends BaseMvcActivity {
    private List<String> photos = new ArrayList<>();
    private TextView tvIndex;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_img_preview;
    }

    @Override
    protected void initView() {
        ArrayList<String> list = getIntent().getStringArrayListExtra("photos");
        if (list != null) {
            photos = list;
        }
        tvIndex = findViewById(R.id.tv_index);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(ImgPreviewActivity.this).load(photos.get(position)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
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
                showIndex(position);
            }
        });
        showIndex(0);
    }

    private void showIndex(int position) {
        tvIndex.setText(photos.isEmpty() ? "" : (position + 1) + "/" + photos.size());
    }
}
