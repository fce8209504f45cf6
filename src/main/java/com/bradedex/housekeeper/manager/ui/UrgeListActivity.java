/*
 * Lists buildings with their arrears counts for ordinary payment reminders, loaded in a single
 * request at start. initView reads the isZeroDun and isProject flags from the launch intent,
 * builds the request from them and the stored user info, and asks the presenter. The presenter
 * answers through getUrgeNormalListNext or getUrgeNormalListError; both close the progress dialog
 * and set the loading layout status. Tapping a building opens its detail list with the building
 * code, name and the isProject flag.
 */
package com.bradedex.housekeeper.manager.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.UrgeNormalBean;
import com.bradedex.housekeeper.manager.constract.UrgeNormalListConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.UrgeNormalListPresenter;
import com.bradedex.housekeeper.manager.ui.urgeNew.UrgeDetailListActivity;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * 普通欠费催缴单列表
 */
public class UrgeListActivity extends BaseActivity<UrgeNormalListConstract.View, UrgeNormalListPresenter> implements UrgeNormalListConstract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseQuickAdapter<UrgeNormalBean, BaseViewHolder> adapter;
    /**
     * When true, the request adds isZeroDun=1. It is read from the launch intent and defaults to
     * false.
     */
    private boolean isZeroDun;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * When false, the request is narrowed to the current user's housekeeperUserId. The flag is
     * also passed on to the detail screen.
     */
    private boolean isProject;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public UrgeNormalListPresenter initPresenter() {
        return new UrgeNormalListPresenter(this);
    }

    /**
     * @param isZeroDun 是否是零欠单
     */
    public static void startActivity(Context context, boolean isZeroDun,boolean isProject) {
        Intent intent = new Intent(context, UrgeListActivity.class);
        intent.putExtra("isZeroDun", isZeroDun);
        intent.putExtra("isProject", isProject);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setTitle("普通欠费列表");
        showBackwardViewIco(R.drawable.back_image);
        isZeroDun = getIntent().getBooleanExtra("isZeroDun", false);
        isProject = getIntent().getBooleanExtra("isProject", isProject);

        initAdapter();
        UIUtils.showLoadingProgressDialog(this, "");
        // Example: launched with isZeroDun true and isProject false, the map holds
        // projectOrganizationId, housekeeperUserId and isZeroDun=1. With isProject true it holds
        // projectOrganizationId only, plus isZeroDun when that flag is set.
        Map<String, String> map = new HashMap<>();
        map.put("projectOrganizationId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        if (!isProject) {
            map.put("housekeeperUserId", CommonlyUtils.getUserInfo(this).getUserId());
        }
        if (isZeroDun) {
            map.put("isZeroDun", "1");
        }
        // Status 1 is set before the request, and the callbacks replace it when the answer
        // arrives.
        loading.setStatus(1);
        presenter.getUrgeNormalList(HttpUtils.generateRequestBody(map));

    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<UrgeNormalBean, BaseViewHolder>(R.layout.list_item_urge_normal) {
            @Override
            protected void convert(BaseViewHolder helper, UrgeNormalBean item) {

                TextView tvName = helper.itemView.findViewById(R.id.tv_name);
                TextView arrearage = helper.itemView.findViewById(R.id.arrearage);
                TextView urge = helper.itemView.findViewById(R.id.urge);

                // Columns are building name, the getArrearHouseNum value and the
                // getZeroDunHouseNum value, shown as the bean returns them.
                tvName.setText(item.getBuidingName());
                arrearage.setText(item.getArrearHouseNum());
                urge.setText(item.getZeroDunHouseNum());


            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Replaces the listener set above, since the adapter holds one item click listener. The
        // item is read through the outer adapter field, not the callback parameter.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UrgeDetailListActivity.startActivity(UrgeListActivity.this, UrgeListActivity.this.adapter.getItem(position).getBuidingCode(), UrgeListActivity.this.adapter.getItem(position).getBuidingName(),isProject);

            }
        });

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_urge_list2;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void getUrgeNormalListNext(List<UrgeNormalBean> list) {
        // Every answer replaces the whole list. Status is 0 when there are rows and 1 when the
        // list is empty.
        adapter.setNewData(list);
        UIUtils.cancelProgressDialog();
        loading.setStatus(list.size() > 0 ? 0 : 1);
    }

    @Override
    public void getUrgeNormalListError(String error) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, error);
        // Errors show the message and set status 2, which differs from the status used for an
        // empty list.
        loading.setStatus(2);
    }
}
