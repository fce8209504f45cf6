/*
 * Runs a release form. At startup it asks the presenter for reason choices, which arrive in
 * setListData and fill list. A tap on the reason row opens ChooseReasonDialog over that list, and
 * the chosen text is written back into the reason field through chooseReasonView. Submit checks
 * the company, visitor count and reason fields, then sends a sorted map that combines operator
 * details from CommonlyUtils.getUserInfo with the form values. openSuccess(true) returns RESULT_OK
 * with the starting intent and finishes.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.identification;

import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ChooseReasonData;
import com.bradedex.housekeeper.housemanger.bean.MinorReleaseData;
import com.bradedex.housekeeper.housemanger.present.MinorReleasePresenter;
import com.bradedex.housekeeper.housemanger.util.ChooseReasonDialog;
import com.bradedex.housekeeper.housemanger.util.DateUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.view.ChooseReasonView;
import com.bradedex.housekeeper.housemanger.view.MinorReleaseView;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.utils.CommonlyUtils;

public class MinorReleaseActivity extends BaseActivity<MinorReleaseView, MinorReleasePresenter> implements MinorReleaseView, View.OnClickListener {
    private TextView reason, time;
    private TextView company, peopleNumber;

    private ChooseReasonDialog chooseReasonDialog;

    /**
     * The dialog calls this with the selected entry. Only the text is shown, and position is
     * ignored.
     */
    private ChooseReasonView chooseReasonView = new ChooseReasonView() {
        @Override
        public void getReasonMessage(int position, String reason_string) {
            reason.setText(reason_string);
        }
    };

    @Override
    public MinorReleasePresenter initPresenter() {
        return new MinorReleasePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_minor_release;
    }

    @Override
    protected void initView() {
        setTitle("公检法放行");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);

        findViewById(R.id.submit).setOnClickListener(this);
        findViewById(R.id.id_ll_phone).setOnClickListener(this);

        time = findViewById(R.id.time);
        // The date shown here is for display only. passTime on submit is taken separately from
        // DateUtil.getStringDateLong at click time.
        time.setText(DateUtil.getStringDateShort());
        reason = findViewById(R.id.reason);
        company = findViewById(R.id.sex);
        peopleNumber = findViewById(R.id.minzu);

        // The reply comes back later through setListData, which is the only place list is filled.
        presenter.pslPassDic();
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submit) {
            if (isCanCommit()) {
                SortedMap<String, String> map = new TreeMap<>();
                map.put("passType", "4");
                map.put("projectId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
                map.put("projectName", CommonlyUtils.getUserInfo(this).getLeftOrgName());
                map.put("passPeople", CommonlyUtils.getUserInfo(this).getName());
                map.put("passPeopleId", CommonlyUtils.getUserInfo(this).getUserId());
                map.put("passPeoplePhone", CommonlyUtils.getUserInfo(this).getMobile());//操作人
                // The count is sent as typed, without the trim used on company and reason,
                // although validation trims it.
                map.put("currentPeopleNum", peopleNumber.getText().toString());
                map.put("passTime", DateUtil.getStringDateLong());

                map.put("companyName", company.getText().toString().trim());
                map.put("visitReason", reason.getText().toString().trim());
                map.put("contactPhone", CommonlyUtils.getUserInfo(this).getMobile());
                map.put("userId", CommonlyUtils.getUserInfo(this).getUserId());
                presenter.pass(map);
            }
        } else if (view.getId() == R.id.id_ll_phone) {
            // A new dialog is built on every tap from the current list. The field keeps only the
            // latest one, for onDestroy.
            chooseReasonDialog = new ChooseReasonDialog(this, chooseReasonView, 2, this.list);
            chooseReasonDialog.createDialog();
        }
    }

    /**
     * Checks run in order: company, count, reason. The first empty field shows its toast and
     * stops, so only one message appears. Whitespace-only input counts as empty.
     */
    private boolean isCanCommit() {
        if (company.getText().toString().trim().isEmpty()) {
            ToastUtil.toast(this, "请填写单位名称");
            return false;
        }
        if (peopleNumber.getText().toString().trim().isEmpty()) {
            ToastUtil.toast(this, "请填写来访人数");
            return false;
        }
        if (reason.getText().toString().trim().isEmpty()) {
            ToastUtil.toast(this, "请选择来访事由");
            return false;
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        // Dismisses the most recent reason dialog so its window does not outlive the activity.
        if (chooseReasonDialog != null) {
            chooseReasonDialog.setDismiss();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissDialog();
    }

    private List<ChooseReasonData> list;

    private MinorReleaseData data;

    @Override
    public void setListData(MinorReleaseData data) {
        this.data = data;
        // If the data or result is null, list stays as it was, which may be still null.
        if (data.getData() != null && data.getData().getResult() != null) {
            // Created on first use. Later calls append to the existing entries rather than replace
            // them.
            if (list == null) {
                list = new ArrayList<>();
            }
            for (int i = 0; i < data.getData().getResult().size(); i++) {
                ChooseReasonData reason = new ChooseReasonData();
                // Concatenating with "" turns the value into a string, so a null name becomes
                // "null".
                reason.setId(data.getData().getResult().get(i).getId() + "");
                reason.setTitle(data.getData().getResult().get(i).getDicName() + "");
                // Only the first entry starts checked; for three results the flags are true,
                // false, false.
                if (i == 0) {
                    reason.setChecked(true);
                } else {
                    reason.setChecked(false);
                }
                list.add(reason);
            }
        }
    }

    @Override
    public void openSuccess(boolean isSuccess) {
        // A false result keeps the form open with its values intact.
        if (isSuccess) {
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }

}
