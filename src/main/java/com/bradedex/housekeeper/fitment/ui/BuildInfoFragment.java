/*
 * Shows the buildings of one project in a pull-to-refresh list and, when a row is tapped, posts
 * that building's id and name on the default EventBus and then closes the host activity. The
 * project id arrives in the argument bundle built by newInstance. It is kept in a field and reused
 * for every refresh. initView starts the first load through the presenter. getBuildInfoSuccess or
 * getBuildInfoError then stops the spinner and either replaces the rows or shows a toast.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseFragment;
import com.bradedex.housekeeper.fitment.bean.BuildInfoBean;
import com.bradedex.housekeeper.fitment.bean.HouseInfoBean;
import com.bradedex.housekeeper.fitment.constract.PointCarManageConstract;
import com.bradedex.housekeeper.fitment.persenter.PointCarManagePerenter;
import com.bradedex.housekeeper.housemanger.bean.HouseEvent;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 楼栋列表展示的fragment，选中后通过EventBus回传楼栋信息
 */
public class BuildInfoFragment extends BaseFragment<PointCarManageConstract.View, PointCarManagePerenter> implements PointCarManageConstract.View {

    RecyclerView rv;

    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Read once from the arguments. If no bundle was supplied it stays null: the first load is
     * skipped, but a pull to refresh still calls the presenter with null.
     */
    private String projectId;

    private BaseQuickAdapter<BuildInfoBean.DataBean, BaseViewHolder> baseQuickAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_build_num;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        rv = view.findViewById(R.id.rv);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        Bundle bundle = getArguments();
        if (bundle != null) {
            projectId = bundle.getString("projectId");
            presenter.getBuildInfo(projectId);
        }
        // The adapter starts with an empty list so the RecyclerView can be attached before data
        // arrives; setNewData swaps the rows in later.
        baseQuickAdapter = new BaseQuickAdapter<BuildInfoBean.DataBean, BaseViewHolder>(R.layout.item_house_num_layout, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, BuildInfoBean.DataBean item) {
                // When the name is null or empty the text is cleared, so a reused row does not
                // keep another building's name.
                if (!TextUtils.isEmpty(item.getBuildName()))
                    helper.setText(R.id.tv_house, "楼栋名称：" + item.getBuildName());
                else
                    helper.setText(R.id.tv_house, "");

                // Registers the row container so taps arrive through the child-click listener
                // below rather than through an item-click listener.
                helper.addOnClickListener(R.id.ll);
            }
        };

        baseQuickAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (R.id.ll == view1.getId()) {
                // The first three HouseEvent arguments are two empty strings and false; only the
                // building id and name from the tapped row carry data. Finishing the activity
                // hands control back to whatever subscribes to the event.
                EventBus.getDefault().post(new HouseEvent("", "", false, baseQuickAdapter.getData().get(position).getBuildId(), baseQuickAdapter.getData().get(position).getBuildName()));
                getActivity().finish();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(baseQuickAdapter);

        swipeRefreshLayout.setColorSchemeResources(R.color.them_jk_red);
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.getBuildInfo(projectId));
        // Measuring first lets the spinner show while the layout has not been laid out yet, so the
        // first load is visibly in progress.
        swipeRefreshLayout.measure(0, 0);
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public PointCarManagePerenter initPresenter() {
        return new PointCarManagePerenter();
    }

    public static BuildInfoFragment newInstance(String projectId) {
        BuildInfoFragment fragment = new BuildInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getBuildInfoSuccess(BuildInfoBean data) {
        // Both callbacks stop the spinner only when the view is bound and the spinner is running.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        // A null response or a null list leaves the current rows untouched. Otherwise setNewData
        // replaces all rows, so a refresh never appends duplicates.
        if (data == null || data.getData() == null || data.getData() == null) {
        } else {
            baseQuickAdapter.setNewData(data.getData());
        }

    }

    @Override
    public void getBuildInfoError(String msg) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        ToastUtil.singleToast(getActivity(), msg);
    }

    /**
     * The view contract also declares house-choice callbacks. This screen only ever requests
     * buildings, so these are left empty.
     */
    @Override
    public void getChoiceHouseError(String msg) {

    }

    @Override
    public void getChoiceHouseSuccess(HouseInfoBean bean) {

    }
}
