/*
 * Shows a fixed exam notice screen with only a back icon and title set; it loads no data, and the
 * back control closes it.
 */
package com.bradedex.housekeeper.exam.ui;

import android.os.Bundle;
import android.view.View;

import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;

/**
 * 考试提示页面
 */
@Deprecated
public class TheoryStartAdmonishActivity extends BaseMvcActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adds nothing beyond the base class's creation steps.
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_theory_start_admonish;
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("理论考试-开始");
    }
    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }
}
