/*
 * Shows a paged list of work messages for the user's organisation, 20 per page. getData sends the
 * current pageNumber. Pull-to-refresh and the loading layout's reload reset it to 1, and load-more
 * increments it first. When the response arrives, getListNext reads pageNumber to choose between
 * replacing and appending. It turns load-more off once the list holds the server's total, and
 * switches the loading layout between its empty and content states. Tapping a row opens the
 * message's H5 detail page, keyed by the message id.
 */
package com.bradedex.housekeeper.manager.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ManagerMessageBean;
import com.bradedex.housekeeper.manager.constract.ManagerMessageConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.ManagerMessagePresenter;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import www.bradedex.com.library.Config.UrlConfig;
import www.bradedex.com.library.utils.CommonlyUtils;

public class WorkMessageListActivity extends BaseActivity<ManagerMessageConstract.View, ManagerMessagePresenter> implements BaseQuickAdapter.OnItemClickListener, ManagerMessageConstract.View, OnRefreshLoadMoreListener, LoadingLayout.OnReloadListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds every loaded message across pages; page 1 replaces its data and later pages append to
     * it.
     */
    private BaseQuickAdapter<ManagerMessageBean, BaseViewHolder> advertisingAdapter;
    /**
     * Shared between the three triggers that change it and getListNext, which reads it when the
     * response comes back to decide between replace and append.
     */
    private int pageNumber = 1;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.load)
    LoadingLayout load;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ManagerMessagePresenter initPresenter() {
        return new ManagerMessagePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("消息列表");
        showBackwardViewIco(R.drawable.back_image);
        initAdapter();
        load.setOnReloadListener(this);
        // Sets the loading layout's starting status before the first request goes out.
        load.setStatus(4);
        smart.setOnRefreshLoadMoreListener(this);
        getData();
    }

    private void getData() {
        UIUtils.showLoadingProgressDialog(this, "加载中。。。");
        Map<String, String> map = new HashMap<>();
        // Requests are scoped to the organisation id from the stored user info.
        map.put("projectOrganizationId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        map.put("pageSize", "20");
        map.put("pageNumber", pageNumber + "");
        // The reply arrives later through getListNext or getListError, and each of them closes the
        // dialog opened above.
        presenter.getList(HttpUtils.generateRequestBody(map));
    }

    private void initAdapter() {
        advertisingAdapter = new BaseQuickAdapter<ManagerMessageBean, BaseViewHolder>(R.layout.list_item_work_message) {
            @Override
            protected void convert(BaseViewHolder helper, ManagerMessageBean item) {
                TextView time = helper.itemView.findViewById(R.id.time);
                TextView title = helper.itemView.findViewById(R.id.title);
                TextView content = helper.itemView.findViewById(R.id.content);
                ImageView img = helper.itemView.findViewById(R.id.img);
                time.setText(item.getUpdateTime());
                title.setText(item.getTitle());
                content.setText(item.getDescription());
                // Rows without a picture URL hide the image view entirely rather than showing an
                // empty box.
                img.setVisibility(TextUtils.isEmpty(item.getPic()) ? View.GONE : View.VISIBLE);
                Glide.with(WorkMessageListActivity.this).load(item.getPic()).into(img);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(advertisingAdapter);
        advertisingAdapter.setOnItemClickListener(this);

    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The detail URL is the manager base URL plus the H5 template path and a fragment route
        // carrying the row's message id.
        ManagerH5Activity.startActivity(this, UrlConfig.getManager() + "template/h5Message.html" + "#/messagedetail?id=" + advertisingAdapter.getItem(position).getId());
    }

    @Override
    public void getListNext(HttpResultPageBean<ManagerMessageBean> pageBeanHttpResultPageBean) {
        // Both the refresh and load-more indicators are finished here, because this handler does
        // not know which one triggered the request.
        smart.finishLoadMore();
        smart.finishRefresh();
        UIUtils.cancelProgressDialog();
        // When pageBean is null, the list and the load-more setting stay as they were, and only
        // the loading status below is updated.
        if (pageBeanHttpResultPageBean.getPageBean() != null) {
            if (pageNumber == 1) {
                advertisingAdapter.setNewData(pageBeanHttpResultPageBean.getPageBean().getList());
            } else {
                advertisingAdapter.addData(pageBeanHttpResultPageBean.getPageBean().getList());
            }
            // For example, with a total of 45, pages of 20, 20 and 5 bring the count to 45 on page
            // 3, so load-more is switched off. A refresh that shows fewer items than the total
            // switches it back on.
            if (advertisingAdapter.getItemCount() >= pageBeanHttpResultPageBean.getPageBean().getTotal()) {
                smart.setEnableLoadMore(false);
            } else {
                smart.setEnableLoadMore(true);
            }
        }
        // Status 1 is chosen when the adapter has no items and 0 otherwise, so an empty first page
        // still leaves the layout in its empty state.
        load.setStatus(advertisingAdapter.getItemCount() <= 0 ? 1 : 0);
    }

    @Override
    public void getListError(String error) {
        smart.finishLoadMore();
        smart.finishRefresh();
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, error);
        if (pageNumber > 1) {
            pageNumber--;
        }
        // On failure the list already shown is kept, and the loading layout's reload action leads
        // back to onReload.
        load.setStatus(2);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number advances before the request is built, so getData sends the next page.
        pageNumber++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the reply replace the list instead of appending to it.
        pageNumber = 1;
        getData();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_work_message_list;
    }

    @Override
    public void onReload(View v) {
        // Reload starts over from page 1, exactly as a pull-to-refresh does.
        pageNumber = 1;
        getData();
    }
}
