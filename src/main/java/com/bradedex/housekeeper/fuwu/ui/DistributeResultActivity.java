/*
 * Confirmation screen shown after a successful dispatch. Both the back control and the layout's
 * tv_btn just finish it; the dispatch form that opened it has already finished itself.
 */
package com.bradedex.housekeeper.fuwu.ui;

import android.view.View;

import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;

public class DistributeResultActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_distribute_result;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("派发结果");
        showBackwardView(true);
    }

    @OnClick(R.id.tv_btn)
    public void onViewClicked() {
        finish();
    }
}
