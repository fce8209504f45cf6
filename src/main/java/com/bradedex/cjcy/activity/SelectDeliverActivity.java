/*
 * Screen for choosing whom to transfer to: it lists branches and requests the transfer-user list
 * from the server. initializationLayout reads the "runningId" extra. initializationData then sets
 * up the title bar, the branch list and its click handler, and sends the request last. Tapping a
 * branch opens DepartmentActivity; cancel and the title's back button both leave through
 * onBackPressed.
 */
package com.bradedex.cjcy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.cjcy.adapter.BranchAdapter;
import com.bradedex.cjcy.adapter.SelectMemberAdapter;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BasePresenter;
import com.bradedex.cjcy.bean.BranchBean;
import com.bradedex.cjcy.bean.SelectMemberBean;
import com.bradedex.cjcy.widget.CustomRecyclerView;
import com.bradedex.housekeeper.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.widget.NavigationView;

public class SelectDeliverActivity extends BaseActivity {
    @BindView(R.id.rlv_branch)
    CustomRecyclerView rlvBranch;
    @BindView(R.id.rlv_select)
    CustomRecyclerView rlvSelect;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.llyt_bottom)
    LinearLayout llytBottom;
    @BindView(R.id.title)
    NavigationView title;
    private BranchAdapter mBranchAdapter;
    private List<BranchBean> mBranchBeans = new ArrayList<>();

    private SelectMemberAdapter mMemberAdapter;
    private List<SelectMemberBean> mMemberBeans = new ArrayList<>();

    private String mRunningId ;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_deliver;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent.
        mRunningId = getIntent().getStringExtra("runningId");
    }

    @Override
    protected void initializationData() {

        title.setTitle("选择转派");
        // The back arrow goes through onBackPressed, the same as the cancel button.
        title.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
        // The layout manager refuses vertical scrolling, so this RecyclerView never scrolls
        // vertically on its own.
        rlvBranch.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mBranchAdapter = new BranchAdapter(mActivity);
        rlvBranch.setAdapter(mBranchAdapter);

        mBranchAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<BranchBean>() {
            @Override
            public void onItemClick(View view, int position, BranchBean data) {
                // A plain intent is used; neither the tapped BranchBean nor its position is put
                // into the extras.
                Intent intent = new Intent(mActivity, DepartmentActivity.class);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position, BranchBean data) {

            }
        });

        // Called after the title and adapter are ready.
        getTransferUsersData();
    }

    /**
     * 获取转派人员列表
     */
    private void getTransferUsersData() {
        // Sends a POST with a "userId" header built as "" + the ticket, so a null ticket is sent
        // as "null". NO_CACHE means every call goes to the network and no cached copy is stored or
        // returned.
        OkGo.post(NetUrlUtils.QUERY_TRANSFER_USERS)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Only delegates to the superclass handler.
                        super.onError(call, response, e);

                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }
                });

    }

    @OnClick({R.id.tv_select_all, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                break;
            case R.id.tv_cancel:
                // Cancel behaves the same as the back arrow.
                onBackPressed();
                break;
            case R.id.tv_confirm:
                break;
        }
    }
}
