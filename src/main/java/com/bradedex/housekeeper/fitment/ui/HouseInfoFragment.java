/*
 * Shows a pull-to-refresh list of houses for a project and lets the user narrow it by building
 * through a bottom dialog. The house list comes from the presenter's getChoiceHouse, which takes
 * an optional house-number filter and a building id, and the building list comes from
 * getBuildInfo. Each request turns the refresh spinner on, and both getChoiceHouse callbacks turn
 * it off, so the spinner follows the outstanding request. Tapping a house posts a HouseEvent with
 * its id and name on the default EventBus and finishes the host activity. The dialog and both
 * adapters are built once in initView, which must run before refreshData, the callbacks or
 * showChooseDialog.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BaseFragment;
import com.bradedex.housekeeper.fitment.bean.BuildInfoBean;
import com.bradedex.housekeeper.fitment.bean.HouseInfoBean;
import com.bradedex.housekeeper.fitment.constract.PointCarManageConstract;
import com.bradedex.housekeeper.fitment.persenter.PointCarManagePerenter;
import com.bradedex.housekeeper.housemanger.bean.HouseEvent;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择房号
 */
public class HouseInfoFragment extends BaseFragment<PointCarManageConstract.View, PointCarManagePerenter> implements PointCarManageConstract.View {


    LinearLayout llAllBuild;
    RecyclerView rv;
    /**
     * Adapter for the building list inside the choose dialog; showChooseDialog replaces its data
     * each time the dialog opens.
     */
    BaseQuickAdapter<BuildInfoBean.DataBean, BaseViewHolder> sheetAdapter;
    private String projectId;
    private String houseNo;

    private Dialog chooseDialog;
    /**
     * Holds the last building response only when it had at least one entry, so onViewClicked can
     * open the dialog only once buildings are known.
     */
    private BuildInfoBean buildInfoBean;
    private String buildId;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The arguments go into a Bundle so they survive fragment re-creation; initView reads them
     * back under the same three keys.
     */
    public static HouseInfoFragment newInstance(String projectId, String houseNo,String buildId) {

        HouseInfoFragment fragment = new HouseInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        bundle.putString("houseNo", houseNo);
        bundle.putString("buildId", buildId);
        fragment.setArguments(bundle);

        return fragment;

    }

    /**
     * 搜索方法
     */
    public void refreshData(String query) {
        // The query replaces houseNo for this request only and the houseNo field stays unchanged,
        // so a later pull-to-refresh goes back to the original filter.
        swipeRefreshLayout.setRefreshing(true);
        presenter.getChoiceHouse(projectId, query, buildId);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_num;
    }

    @Override
    public PointCarManagePerenter initPresenter() {
        return new PointCarManagePerenter();
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {

        llAllBuild = rootView.findViewById(R.id.ll_all_build);
        rv = rootView.findViewById(R.id.rv);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);

        Bundle arguments = getArguments();
        if (arguments != null) {
            projectId = arguments.getString("projectId");
            houseNo = arguments.getString("houseNo");
            buildId = arguments.getString("buildId");
            // Both requests start as soon as arguments exist; without arguments neither is sent
            // and projectId stays null.
            presenter.getChoiceHouse(projectId, houseNo, buildId);
            presenter.getBuildInfo(projectId);
        }


        sheetAdapter = new BaseQuickAdapter<BuildInfoBean.DataBean, BaseViewHolder>(R.layout.item_house_num_layout, new ArrayList<BuildInfoBean.DataBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, BuildInfoBean.DataBean item) {

                // Rows without a building name are cleared, so a reused row does not keep another
                // building's name.
                if (!TextUtils.isEmpty(item.getBuildName())) {
                    helper.setText(R.id.tv_house, "楼栋名称：" + item.getBuildName());
                } else {
                    helper.setText(R.id.tv_house, "");
                }

                // Registers the row container for setOnItemChildClickListener below; without this
                // the child-click listener is never called.
                helper.addOnClickListener(R.id.ll);
            }
        };

        sheetAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (R.id.ll == view.getId()) {

                swipeRefreshLayout.setRefreshing(true);

                // The chosen building's id is used for this request only and is not stored in
                // buildId, so pull-to-refresh still uses the id from the arguments.
                presenter.getChoiceHouse(projectId, houseNo, sheetAdapter.getData().get(position).getBuildId());

                if (chooseDialog != null && chooseDialog.isShowing()) {
                    chooseDialog.dismiss();
                }
            }
        });


        // Inflated with no parent, so the layout root's own size params are not applied; the
        // window attributes set below decide the dialog size.
        View view = LayoutInflater.from(BaseActivity.activity).inflate(R.layout.pop_house_or_build_layout, null);
        RecyclerView dialogRv = view.findViewById(R.id.rv);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {

            if (chooseDialog != null && chooseDialog.isShowing()) {
                chooseDialog.dismiss();
            }

        });

        // This ll_all_build is the dialog's own view, not the fragment's view with the same id; it
        // reloads with an empty house number and building id, which drops both filters.
        view.findViewById(R.id.ll_all_build).setOnClickListener(v -> {

            swipeRefreshLayout.setRefreshing(true);
            presenter.getChoiceHouse(projectId, "", "");
            if (chooseDialog != null && chooseDialog.isShowing()) {
                chooseDialog.dismiss();
            }

        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dialogRv.setLayoutManager(layoutManager);
        dialogRv.setNestedScrollingEnabled(false);
        dialogRv.setAdapter(sheetAdapter);
        // Not cancelable, so the back key and outside taps leave it open; only cancel, the
        // all-buildings row or a building row dismiss it.
        chooseDialog = new Dialog(getActivity(), R.style.PopHouseOrBuildDialogTheme);
        chooseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        chooseDialog.setContentView(view);
        chooseDialog.setCancelable(false);
        Window window = chooseDialog.getWindow();
        // Anchored to the bottom with full width and wrapping height; the decor padding is zeroed
        // so the dialog reaches the screen edges.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogstyle);
        //消除边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置窗口大小
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        baseQuickAdapter = new BaseQuickAdapter<HouseInfoBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_house_num_layout, new ArrayList<HouseInfoBean.DataBean.ListBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, HouseInfoBean.DataBean.ListBean item) {

                if (!TextUtils.isEmpty(item.getHouseName())) {
                    helper.setText(R.id.tv_house, "房号：" + item.getHouseName());
                } else {
                    helper.setText(R.id.tv_house, "");
                }

                helper.addOnClickListener(R.id.ll);

            }
        };
        baseQuickAdapter.setOnItemChildClickListener((adapter, view1, position) -> {

            if (R.id.ll == view1.getId()) {
                //选中通知
                EventBus.getDefault().post(new HouseEvent(baseQuickAdapter.getData().get(position).getHouseId(), baseQuickAdapter.getData().get(position).getHouseName(), true));
                // The event is posted before the activity finishes, which makes this screen a
                // one-shot picker.
                getActivity().finish();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(baseQuickAdapter);

        swipeRefreshLayout.setColorSchemeResources(R.color.them_jk_red);
        // Pull-to-refresh always reuses houseNo and buildId from the arguments.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.getChoiceHouse(projectId, houseNo, buildId));
        // Measuring first lets the refresh indicator show before the first layout pass; it is
        // switched on because the requests started from the arguments are already running.
        swipeRefreshLayout.measure(0, 0);
        swipeRefreshLayout.setRefreshing(true);

    }

    @Override
    public void getBuildInfoSuccess(BuildInfoBean buildInfoBean) {

        // Null or empty responses are ignored, which leaves any earlier building list in place.
        if (buildInfoBean != null && buildInfoBean.getData() != null && buildInfoBean.getData().size() > 0) {
            this.buildInfoBean = buildInfoBean;
        }

    }


    @Override
    public void getBuildInfoError(String message) {
        ToastUtil.singleToast(getActivity(), message);
    }


    /**
     * House list adapter; initView creates it and getChoiceHouseSuccess refills it.
     */
    private BaseQuickAdapter<HouseInfoBean.DataBean.ListBean, BaseViewHolder> baseQuickAdapter;

    @Override
    public void getChoiceHouseSuccess(HouseInfoBean houseInfoBean) {

        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // A response without a list leaves the current rows on screen, while an empty list clears
        // them.
        if (houseInfoBean != null && houseInfoBean.getData()!=null&&houseInfoBean.getData().getList()!=null) {
            baseQuickAdapter.setNewData(houseInfoBean.getData().getList());
        }

    }

    @Override
    public void getChoiceHouseError(String message) {

        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        ToastUtil.singleToast(getActivity(), message);
    }


    /**
     * Bound to the fragment's own ll_all_build view; it opens the dialog only after
     * getBuildInfoSuccess has stored at least one building.
     */
    @OnClick(R.id.ll_all_build)
    public void onViewClicked() {

        if (buildInfoBean != null && buildInfoBean.getData() != null && buildInfoBean.getData().size() > 0) {

            showChooseDialog(buildInfoBean.getData());
        }
    }


    public void showChooseDialog(List<BuildInfoBean.DataBean> list) {

        // Does nothing when the list is empty, when the dialog is absent or when it is already
        // showing, so repeated taps do not reset an open dialog.
        if (list != null && list.size() > 0 && chooseDialog != null && !chooseDialog.isShowing()) {

            sheetAdapter.setNewData(list);
            chooseDialog.show();
        }
    }

}
