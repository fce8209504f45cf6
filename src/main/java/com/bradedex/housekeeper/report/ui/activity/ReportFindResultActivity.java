/*
 * Shows the results of a filtered report search by placing one ReportFindListFragment into the
 * layout's fragment container. The "serializableMap" extra from the launching intent is forwarded
 * unchanged as a fragment argument. Alongside it goes isFilter = true, instead of the "type"
 * string that the tabs in ReportFindActivity pass.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.ui.fragment.ReportFindListFragment;

public class ReportFindResultActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.layout_fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    @Override
    protected void initView() {
        setTitle("查询结果");
        showBackwardView("", true);

        ReportFindListFragment fragment = new ReportFindListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("serializableMap",getIntent().getSerializableExtra("serializableMap"));
        bundle.putBoolean("isFilter", true);
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the transaction run even if the activity state has already
        // been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment,fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }
}
