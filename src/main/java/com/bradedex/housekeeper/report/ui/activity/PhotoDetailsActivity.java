/*
 * Shows full-screen swipeable images from the "img" list extra, opening at the "position" extra. A
 * "current/total" counter is updated on every page change. The screen needs no presenter.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.adapter.ImagePageAdapter;
import com.bradedex.housekeeper.report.view.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

public class PhotoDetailsActivity extends BaseActivity {
    @BindView(R.id.photo_pager)
    HackyViewPager photoPager;
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.photo_num_tv)
    TextView photoNumTv;
    private ImagePageAdapter madapter;
    private List<String> list = new ArrayList<>();
    /**
     * Zero-based index of the current page; the initial 1 is replaced by the "position" extra
     * (default 0) whenever an Intent is present.
     */
    private int num = 1;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (null != intent) {
            // The Intent must carry the "img" list, because initControl reads its size for the
            // counter.
            list = (List<String>) intent.getSerializableExtra("img");
            num = intent.getIntExtra("position", 0);
        }
        initControl();
    }

    private void initControl() {
        back.setOnClickListener((View v) -> finish());
        madapter = new ImagePageAdapter(this, list);
        // The counter is one-based: index 0 of 5 images reads "1/5".
        photoNumTv.setText(num + 1 + "/" + list.size());
        photoPager.setAdapter(madapter);
        photoPager.setCurrentItem(num);
        photoPager.setOnPageChangeListener(pageChange);
    }
    ViewPager.OnPageChangeListener pageChange = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the counter and num in step with swipes, so index 2 of 5 reads "3/5".
            photoNumTv.setText(position + 1 + "/" + list.size());
            num = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.photo_detail_layout;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

}
