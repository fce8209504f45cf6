/*
 * Shows a list of image addresses in a ViewPager, opening at a given page, with a "current/total"
 * counter. The caller passes the list under imageList and the start page under index in the intent
 * extras. The adapter receives the list and the start position, and the pager then jumps to that
 * page. A page listener keeps the counter in step, and the back icon leaves the screen.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.ui.urgeNew.adapter.PreviewImageAdapter;

import java.util.ArrayList;

public class PreviewImageActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    protected ViewPager viewPager;
    @BindView(R.id.tv_num)
    protected TextView tv_num;
    private ArrayList<String> iconSet;
    /**
     * Filled with a one-based page number and the list size.
     */
    private String numformat = "%d/%d";
    private PreviewImageAdapter previewAdapter;
    private int position;
    public static final String index = "INDEX";  //当前页
    public static final String imageList = "IMAGE_LIST"; //图片地址集合

    @Override
    protected int getContentViewId() {
        // Hides the status and navigation bars for full-screen viewing.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
        return R.layout.activity_preview_image;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        //初始化适配器
        previewAdapter = new PreviewImageAdapter(this);
        // Turns off the over-scroll effect at the first and last pages.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setAdapter(previewAdapter);

        Bundle extras = getIntent().getExtras();
        // The start page defaults to 0 when the caller passes none.
        position = extras.getInt(index, 0);
        iconSet = extras.getStringArrayList(imageList);
        // With no images the counter is hidden.
        if (iconSet.size() == 0) {
            tv_num.setVisibility(View.GONE);
        }
        previewAdapter.setDataList(iconSet, position);
        previewAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int i) {
                // Pager indices start at zero, so page i shows as i + 1; the third of five images
                // gives "3/5".
                tv_num.setText(String.format(numformat, i + 1, iconSet.size()));
            }

        });
        // The listener was added after setCurrentItem, so it never fired for the start page; the
        // counter is set for it here.
        tv_num.setText(String.format(numformat, position + 1, iconSet.size()));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @OnClick(R.id.iv_preview_back)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_preview_back:
                // Calls the base back handling directly, which matches the back key because
                // onBackPressed adds nothing.
                super.onBackPressed();
                break;

        }
    }
}
