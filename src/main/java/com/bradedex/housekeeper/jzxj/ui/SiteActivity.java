/*
 * Runs the check of one module of a task. SitePresenter loads the module's items, the user marks
 * each one qualified or unqualified, and the results are submitted. The module bean arrives under
 * "bean", and its task id and module name key both the fetch and the hand-off to
 * UnFeedbackActivity. The next button is enabled only once every item carries a mark. If every
 * item passes, the request goes to the presenter. If any item fails, the request and the failed
 * ids go to UnFeedbackActivity instead.
 */
package com.bradedex.housekeeper.jzxj.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.jzxj.adapter.SiteAdapter;
import com.bradedex.housekeeper.jzxj.bean.CommitBean;
import com.bradedex.housekeeper.jzxj.bean.ModuleBean;
import com.bradedex.housekeeper.jzxj.bean.SiteBean;
import com.bradedex.housekeeper.jzxj.bean.SiteIdsBean;
import com.bradedex.housekeeper.jzxj.contract.SiteContract;
import com.bradedex.housekeeper.jzxj.perserter.SitePresenter;
import com.bradedex.housekeeper.jzxj.req.CommitReq;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SiteActivity extends BaseActivity<SiteContract.DataView, SitePresenter> implements SiteContract.DataView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tv_next)
    TextView tvNext;
    SiteAdapter adapter;

    /**
     * Set only in initView and used without null checks everywhere after, so the screen must be
     * started with a "bean" extra.
     */
    ModuleBean.PageBeanBean.ListBean.SlagTaskModuleInfoVOListBean bean;
    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public SitePresenter initPresenter() {
        return new SitePresenter(this);
    }

    @Override
    protected void initView() {
        bean = (ModuleBean.PageBeanBean.ListBean.SlagTaskModuleInfoVOListBean) getIntent().getSerializableExtra("bean");
        setTitle(bean.getModuleName());
        showBackwardView("", true);
        adapter = new SiteAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // Both callbacks set one flag and clear the other, so an item is always unmarked,
        // qualified or unqualified, never both. Each tap redraws the list and rechecks the next
        // button.
        adapter.xxInterfaceListener(new SiteAdapter.xxInterFace() {
            @Override
            public void qualified(int position) {
                SiteBean.ResultBean item = adapter.getItem(position);
                item.setQualified(true);
                item.setUnqualified(false);
                adapter.notifyDataSetChanged();
                canNext();
            }

            @Override
            public void unqualified(int position) {
                SiteBean.ResultBean item = adapter.getItem(position);
                item.setUnqualified(true);
                item.setQualified(false);
                adapter.notifyDataSetChanged();
                canNext();
            }
        });
        // Status 4 is shown while the first request runs. The reload listener repeats the same
        // request, so an error can be retried.
        loadingLayout.setStatus(4);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getData(bean.getTaskId(), bean.getModuleName());
            }
        });
        presenter.getData(bean.getTaskId(), bean.getModuleName());
    }

    /**
     * Enables the next button only if no item is still unmarked, and stops at the first unmarked
     * one. With three items where the second is unmarked, the loop breaks at index 1 and the
     * button is disabled. With an empty list the button stays enabled.
     */
    public void canNext() {
        Boolean canNext = true;
        for (SiteBean.ResultBean temp : adapter.getAllData()) {
            if (!temp.isQualified() && !temp.isUnqualified()) {
                canNext = false;
                break;
            }
        }
        if (!canNext) {
            tvNext.setEnabled(false);
        } else {
            tvNext.setEnabled(true);
        }
    }

    @Override
    public void getData(SiteBean siteBean) {
        // Clearing first makes a reload replace the rows instead of appending them. canNext is not
        // called here, so the button keeps its current state until the first mark.
        adapter.clear();
        adapter.addAll(siteBean.getResult());
        loadingLayout.setStatus(0);
    }

    @Override
    public void onError() {
        // Status 3 is paired with the reload listener set up in initView.
        loadingLayout.setStatus(3);
    }

    @Override
    public void commitSuccess(CommitBean commitBean) {
        // Opens UnFeedbackActivity only when ids holds failed items. The screen closes either way.
        if (!ListUtils.isEmpty(ids)) {
            startActivity(new Intent(SiteActivity.this, UnFeedbackActivity.class).putExtra("ids", (Serializable) ids).putExtra("taskId", bean.getTaskId()).putExtra("modulName", bean.getModuleName()));
        }
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_site;
    }

    /**
     * Rebuilt on every tap of next. It holds the task item id and the content id of each item
     * marked unqualified.
     */
    private List<SiteIdsBean> ids = new ArrayList<>();

    @OnClick(R.id.tv_next)
    public void onClick() {
        // Clearing first stops repeated taps from piling up duplicate ids.
        ids.clear();
        CommitReq commitReq = new CommitReq();
        commitReq.setUserId(MyApplication.getUserId_2());
        commitReq.setUserName(CommonlyUtils.getUserInfo(this).getName());
        commitReq.setUserPhone(CommonlyUtils.getUserInfo(this).getUserName());
        List<CommitReq.SlagTaskItemDealResultDTOListBean> listBeans = new ArrayList<>();
        // Every loaded item becomes one result entry. Because next is enabled only when all items
        // are marked, an item that is not unqualified is qualified here.
        for (SiteBean.ResultBean temp : adapter.getAllData()) {
            CommitReq.SlagTaskItemDealResultDTOListBean listBean = new CommitReq.SlagTaskItemDealResultDTOListBean();
            listBean.setTaskItemId(temp.getTaskItemId());
            // Unqualified items get result "0" and are also recorded in ids. All others get "1".
            // For example, with A qualified and B unqualified, the results are A "1" and B "0",
            // and ids is [B].
            if (temp.isUnqualified()) {
                listBean.setTaskItemResult("0");
                //不合格项目
                SiteIdsBean bean = new SiteIdsBean();
                bean.setTaskItemId(temp.getTaskItemId());
                bean.setTaskContentId(temp.getTaskContentId());
                ids.add(bean);
            } else {
                listBean.setTaskItemResult("1");
            }
            listBeans.add(listBean);
        }
        commitReq.setSlagTaskItemDealResultDTOList(listBeans);

        // Only an all-pass check is submitted from this screen. The presenter's reply then arrives
        // in commitSuccess.
        if (ListUtils.isEmpty(ids)) {
            presenter.commit(commitReq);
        } else {
            // With failures, nothing is sent here. The built request goes to UnFeedbackActivity
            // under "commitReq", together with the ids, the task id and the module name under the
            // key "modulName", and this screen closes.
            startActivity(new Intent(SiteActivity.this, UnFeedbackActivity.class).putExtra("ids", (Serializable) ids).putExtra("taskId", bean.getTaskId()).putExtra("modulName", bean.getModuleName()).putExtra("commitReq", commitReq));
            finish();
        }
    }
}
