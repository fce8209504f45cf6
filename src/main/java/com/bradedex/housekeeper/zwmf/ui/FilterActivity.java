/*
 * Lets the user narrow a list by plan and by two date ranges, then hands the choices back to the
 * screen that opened it. initView reads the current filter from the launching Intent into fields
 * and shows any non-empty values. onClick then edits those fields through dialogs, resets them, or
 * packs them all into a result Intent. The plan list is shared state: it comes from the caller,
 * feeds the plan dialog, has its choose flags rewritten by the reset button, and is returned on
 * confirm.
 */
package com.bradedex.housekeeper.zwmf.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.zwmf.bean.ChooseTypeBean;
import com.bradedex.housekeeper.zwmf.utils.DialogUtils;

import java.io.Serializable;
import java.util.List;

public class FilterActivity extends BaseActivity {
    @BindView(R.id.tv_plan_name)
    TextView tvPlanName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_comfirm)
    TextView tvComfirm;
    private String planId;
    private String planName;
    /**
     * Each date filter is a range: startSTime and startETime bound the start-time filter, endSTime
     * and endETime bound the end-time filter. An empty string means unset after a reset, and null
     * means the caller sent no extra.
     */
    private String startSTime, startETime, endSTime, endETime;
    /**
     * Read from the caller's Intent and never replaced here, so the plan dialog and the reset
     * button work on the same list. It must be non-null before either of them is used.
     */
    private List<ChooseTypeBean> chooseTypeBeans;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    @OnClick({R.id.tv_plan_name, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_clear, R.id.tv_comfirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_plan_name:
                // The callback gets an index into chooseTypeBeans, so the dialog must be given
                // this same list. Only the id and name are copied, and this callback leaves the
                // choose flags alone.
                DialogUtils.getInstance().showChooseTypeDialog(this, chooseTypeBeans, new DialogUtils.ChooseTypeInterFace() {
                    @Override
                    public void chooseType(int position) {
                        ChooseTypeBean bean = chooseTypeBeans.get(position);
                        planId = bean.getId();
                        planName = bean.getName();
                        tvPlanName.setText(bean.getName());
                    }
                });
                break;
            case R.id.tv_start_time:
                // The dialog is seeded with the current range. Picking start a and end b stores
                // both and shows "a~b", while clear() empties both fields and the label.
                DialogUtils.getInstance().showChooseDateDialog(this, startSTime, startETime, new DialogUtils.chooseDateInterFace() {
                    @Override
                    public void chooseDate(String startTime, String endTime) {
                        startSTime = startTime;
                        startETime = endTime;
                        tvStartTime.setText(startSTime + "~" + startETime);
                    }

                    @Override
                    public void clear() {
                        startSTime = "";
                        startETime = "";
                        tvStartTime.setText("");
                    }
                });
                break;
            case R.id.tv_end_time:
                // Same flow as the start-time case, but it writes the end-time range fields.
                DialogUtils.getInstance().showChooseDateDialog(this, endSTime, endETime, new DialogUtils.chooseDateInterFace() {
                    @Override
                    public void chooseDate(String startTime, String endTime) {
                        endSTime = startTime;
                        endETime = endTime;
                        tvEndTime.setText(endSTime + "~" + endETime);
                    }

                    @Override
                    public void clear() {
                        endSTime = "";
                        endETime = "";
                        tvEndTime.setText("");
                    }
                });
                break;
            case R.id.tv_clear:
                // The two passes must run in this order: first clear every flag, then set only
                // entries named "全部". The list then ends with just those chosen, or none if no
                // name matches. Swapping the loops would undo the second step.
                for (ChooseTypeBean bean : chooseTypeBeans) {
                    bean.setChoose(false);
                }
                for (ChooseTypeBean bean : chooseTypeBeans) {
                    if (bean.getName().equals("全部")) {
                        bean.setChoose(true);
                    }
                }
                // Empty strings, not null, mark a reset. The caller only sees them if the user
                // then confirms.
                planId = "";
                planName = "";
                startSTime = "";
                startETime = "";
                endSTime = "";
                endETime = "";
                tvPlanName.setText("");
                tvStartTime.setText("");
                tvEndTime.setText("");
                break;
            case R.id.tv_comfirm:
                // Every extra is written even when empty or null, so the caller gets back the
                // whole filter, including the list with its flags. The cast holds because the list
                // arrived through getSerializableExtra.
                Intent intent = new Intent();
                intent.putExtra("planId", planId);
                intent.putExtra("planName", planName);
                intent.putExtra("startSTime", startSTime);
                intent.putExtra("startETime", startETime);
                intent.putExtra("endSTime", endSTime);
                intent.putExtra("endETime", endETime);
                intent.putExtra("chooseTypeBeans", (Serializable) chooseTypeBeans);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        // Finishing without setResult leaves the result as RESULT_CANCELED, so no edits made here
        // are returned.
        finish();
    }

    @Override
    protected void initView() {
        this.setTitle("设备资产管理");
        showBackwardViewIco(R.drawable.back_image);
        planId = getIntent().getStringExtra("planId");
        planName = getIntent().getStringExtra("planName");
        startSTime = getIntent().getStringExtra("startSTime");
        startETime = getIntent().getStringExtra("startETime");
        endSTime = getIntent().getStringExtra("endSTime");
        endETime = getIntent().getStringExtra("endETime");
        chooseTypeBeans = (List<ChooseTypeBean>) getIntent().getSerializableExtra("chooseTypeBeans");
        // A label is set only when its value is non-empty. A date label checks only the start of
        // its range and appends the range end as it is.
        if (!TextUtils.isEmpty(planName)) {
            tvPlanName.setText(planName);
        }
        if (!TextUtils.isEmpty(startSTime)) {
            tvStartTime.setText(startSTime + "~" + startETime);
        }
        if (!TextUtils.isEmpty(endSTime)) {
            tvEndTime.setText(endSTime + "~" + endETime);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zwmf_filter;
    }
}
