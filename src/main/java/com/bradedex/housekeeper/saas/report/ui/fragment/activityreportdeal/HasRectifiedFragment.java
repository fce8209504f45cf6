/*
 * Report handling's "has rectified" page: the user's rectified work orders in four sub-pages over
 * one container, all, today's, yesterday's and those of a day picked with the filter button (the
 * button then shows that day). Each row opens the order's process (RectProcessActivity). Written
 * from HasRectifiedFragment_ViewBinding (radiogroup, filterHasRectified) and the
 * fragmenthasrectified pages.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.activityreportdeal;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.ui.fragment.fragmenthasrectified.AllFragment;
import com.bradedex.housekeeper.saas.report.ui.fragment.fragmenthasrectified.FilterFragment;
import com.bradedex.housekeeper.saas.report.ui.fragment.fragmenthasrectified.TodayFragment;
import com.bradedex.housekeeper.saas.report.ui.fragment.fragmenthasrectified.YesDayFragment;
import com.bradedex.housekeeper.saas.report.view.HasRectifiedFragmentView;

import java.util.Calendar;
import java.util.Locale;

public class HasRectifiedFragment extends BaseFragmentV4<HasRectifiedFragmentView, BasePresenter<HasRectifiedFragmentView>>
        implements HasRectifiedFragmentView, RadioGroup.OnCheckedChangeListener {

    RadioGroup radiogroup;
    RadioButton filterHasRectified;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_has_rectified;
    }

    @Override
    public BasePresenter<HasRectifiedFragmentView> initPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        radiogroup.setOnCheckedChangeListener(this);
        filterHasRectified.setOnClickListener(v -> {
            Calendar now = Calendar.getInstance();
            new DatePickerDialog(getActivity(), (picker, year, month, day) -> {
                String date = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day);
                filterHasRectified.setText(date);
                show(FilterFragment.newInstance(date));
            }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
        });
        radiogroup.check(R.id.rb_rectified_all);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_rectified_all) {
            show(new AllFragment());
        } else if (checkedId == R.id.rb_rectified_today) {
            show(new TodayFragment());
        } else if (checkedId == R.id.rb_rectified_yesterday) {
            show(new YesDayFragment());
        }
    }

    private void show(Fragment page) {
        getChildFragmentManager().beginTransaction().replace(R.id.has_rectified_container, page).commitNowAllowingStateLoss();
    }
}
