/*
 * Shows a read-only detail screen for a completed fill-in task, built entirely from two
 * Serializable intent extras with no network request. initView checks both extras, copies the
 * city, project and plan names into the header views, and stores the task id. It then hands the
 * JurisdictionBean to showData, which toggles the lose-point row and inflates one clickable row
 * per role. Role rows open FillInDetailActivity and the lose-point row opens
 * HaveChoicePointActivity. Both read the taskId field at click time, so initView must have set it
 * first.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.patrol.base.BaseActivity;
import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.bean.AlreadyFillInBean;
import com.bradedex.housekeeper.saas.patrol.bean.JurisdictionBean;
import com.bradedex.housekeeper.utils.Common;

import java.util.List;

public class AlreadyFillInDetailActivity extends BaseActivity {

    @BindView(R.id.tv_areaCompany)
    TextView tvAreaCompany;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_patrolPlan)
    TextView tvPatrolPlan;
    @BindView(R.id.tv_uploadReason)
    TextView tvUploadReason;
    @BindView(R.id.ll_roleListArea)
    LinearLayout llRoleListArea;

    /**
     * Empty rather than null until initView copies the item id; the click handlers read it only
     * when tapped.
     */
    private String taskId = "";

    @BindView(R.id.ll_losePoint)
    LinearLayout ll_losePoint;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_alread_fill_in_detail;
    }

    @Override
    protected void initView() {
        setTitle("已办填报详情");
        showBackwardView(R.string.empty, true);
        initCommonLoadingFailLayout();
        initCommonLoadingProgressLayout();
        // Both extras are required; if either is missing, layout code 1 is shown and nothing else
        // is filled in, so taskId stays empty.
        AlreadyFillInBean.ItemData itemData = (AlreadyFillInBean.ItemData) getIntent().getSerializableExtra("AlreadyFillInDetail");
        JurisdictionBean jurisdictionBean = (JurisdictionBean) getIntent().getSerializableExtra("jurisdiction");
        if (itemData == null || jurisdictionBean == null) {
            showCommonLoadingLayout(1);
            return;
        }
        showCommonLoadingLayout(0);

        tvAreaCompany.setText(itemData.getCityName());
        tvProject.setText(itemData.getProjectName());
        tvPatrolPlan.setText(itemData.getPlanName());
        taskId = itemData.getId();
        showData(jurisdictionBean);
        // Lets a long plan name scroll inside the TextView's bounds instead of being cut off.
        tvPatrolPlan.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * Only state "L" reveals the lose-point row; any other value, including null, hides it. Rows
     * are cleared before inflating, so a second call does not stack duplicates. A list of three
     * roles yields three rows, each bound to its own roleId.
     */
    private void showData(JurisdictionBean jurisdictionBean) {
        String state = jurisdictionBean.getState();
        if ("L".equals(state)) {
            ll_losePoint.setVisibility(View.VISIBLE);
        } else {
            ll_losePoint.setVisibility(View.GONE);
        }
        tvUploadReason.setText(jurisdictionBean.getReason());
        llRoleListArea.removeAllViews();
        List<JurisdictionBean.ItemData> listData = jurisdictionBean.getListData();
        for (int i = 0; i < listData.size(); i++) {
            JurisdictionBean.ItemData itemData = listData.get(i);
            // Inflating with attachToRoot false applies the LinearLayout's layout params but
            // leaves the adding to addView below.
            View view = LayoutInflater.from(this).inflate(R.layout.item_wait_fill_role, llRoleListArea, false);
            TextView tvRoleName = view.findViewById(R.id.tv_roleName);
            tvRoleName.setText(itemData.getName());
            // Copied into a final local so each listener captures its own role id; state is
            // forwarded too, so the detail screen queries the same state.
            final String roleId = itemData.getRoleId();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AlreadyFillInDetailActivity.this, FillInDetailActivity.class);
                    intent.putExtra("taskId", taskId);
                    intent.putExtra("state", state);
                    intent.putExtra("roleTemp", roleId);
                    startActivity(intent);
                }
            });
            llRoleListArea.addView(view);
        }
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    /**
     * Sends the simple class name as FROM_WHICH_PAGE, which HaveChoicePointActivity matches to
     * pick its missed-point mode and query by the "task_id" key.
     */
    @OnClick({R.id.ll_losePoint})
    public void onViewClicked(View view) {
       switch (view.getId()){
           case R.id.ll_losePoint:
               Intent intent = new Intent(this,HaveChoicePointActivity.class);
               intent.putExtra("task_id",taskId);
               intent.putExtra(Common.FROM_WHICH_PAGE,AlreadyFillInDetailActivity.class.getSimpleName());
               startActivity(intent);
               break;
       }
    }

    /**
     * Returns no presenter; all data comes from intent extras.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
