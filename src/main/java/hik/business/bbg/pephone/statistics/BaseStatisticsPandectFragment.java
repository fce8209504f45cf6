/*
 * Base for the summary pages of the statistics screen: filters come from fragment arguments in
 * initIntent or from a code 120 result sent by the host, and subclasses reload in refresh. A
 * result that arrives while the page is hidden or not attached sets needRefresh and is kept in the
 * arguments for initIntent; the deferred refresh runs once the page is shown with its views built,
 * from setUserVisibleHint or, for a page shown before its view was made, from onViewCreated.
 */
package hik.business.bbg.pephone.statistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;
import hik.business.bbg.pephone.mvp.BaseView;
import hik.business.bbg.pephone.mvp.MVPBaseFragment;

/**
 * @Description: 统计全景基类
 */
public abstract class BaseStatisticsPandectFragment<V extends BaseView, T extends BasePresenterImpl<V>> extends MVPBaseFragment<V, T> {

    protected static final String INTENT_START_TIME = "intent_start_time";
    protected static final String INTENT_END_TIME = "intent_end_time";
    protected static final String INTENT_ORG_UUID = "intent_org_uuid";

    protected LinearLayout container;
    protected String startTime, endTime, orgUuid, taskId;
    /**
     * Set when filters changed while the page could not reload, and cleared after the deferred
     * refresh.
     */
    protected boolean needRefresh = false;
    private TextView tvEmpty;
    protected View emptyView;
    /**
     * Holds the first org uuid received through code 120; it is only replaced while empty.
     */
    protected String rootOrgUuid;

    @Override
    protected int getLayoutRes() {
        return R.layout.bbg_pephone_common_pandect_fragment;
    }

    @Override
    protected void initView(View v) {
        container = (LinearLayout) v.findViewById(R.id.container);
        emptyView  = v.findViewById(R.id.empty_view);
        tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tip);
    }

    protected void initIntent() {
        startTime = getArguments().getString(INTENT_START_TIME);
        endTime = getArguments().getString(INTENT_END_TIME);
        orgUuid = getArguments().getString(INTENT_ORG_UUID);
    }

    /**
     * 处理非可见可操作第一次进入页面时不显示问题
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Focus goes to the container each time the page is shown.
        if (isVisibleToUser && null != container) {
            container.requestFocus();
        }
        // The container check keeps a deferred refresh waiting until initView has run.
        if (isVisibleToUser && needRefresh && null != container) {
            refresh();
            needRefresh = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A page shown before its view was made runs the refresh it put off now.
        setUserVisibleHint(getUserVisibleHint());
    }

    public abstract void refresh();

    /**
     * Changes only the tip text; initView must have run.
     */
    public void setEmptyView(String empty) {
        tvEmpty.setText(empty);
    }

    public void setEmptyVisible(boolean isVisible) {
        // Toggles the tip text only, not the surrounding emptyView.
        tvEmpty.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || null == data) {
            return;
        } else {
            if (requestCode == 120) {
                startTime = data.getStringExtra(INTENT_START_TIME);
                endTime = data.getStringExtra(INTENT_END_TIME);
                // All three filters are replaced from the extras, so a missing extra sets its
                // field to null.
                orgUuid = data.getStringExtra(INTENT_ORG_UUID);
                getArguments().putAll(data.getExtras());
                if (StringUtils.isEmpty(rootOrgUuid)) {
                    rootOrgUuid = orgUuid;
                }
                // A reload also needs the fragment attached; otherwise it waits for
                // setUserVisibleHint.
                if (getUserVisibleHint() && isAdded()) {
                    refresh();
                } else {
                    needRefresh = true;
                }
            }
        }
    }
}
