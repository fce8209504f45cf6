/*
 * Shows a notice detail screen with only a title and a back icon; the layout comes from
 * getContentViewId, and initPresenter returns null because no presenter is used.
 */
package com.bradedex.housekeeper.ui.activity.msg;

import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;

//通知公告详情
public class NoticeDetailsActivity extends BaseActivity {

    

    @Override
    protected void initView() {
        setTitle("公告详情");
        showBackwardViewIco(R.drawable.equipment_back_ico);

    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // Finishing here makes the back icon close the screen.
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_notice_details;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


}
