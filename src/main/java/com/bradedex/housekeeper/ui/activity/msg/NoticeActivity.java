/*
 * Lists notices page by page in a pull-to-refresh list and marks a notice read before opening its
 * detail. getWaitList sends the user id, page info and a thirdParty flag to NoticePresenter, and
 * getNoticeListonNext appends the returned rows to dataBeanList, which backs the adapter. Tapping
 * a row posts setMsgRead through OkGo and, only if that call succeeds, starts NoticeDetalActivity
 * with the row's id.
 */
package com.bradedex.housekeeper.ui.activity.msg;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.saas.report.bean.NoticeBean;
import com.bradedex.housekeeper.saas.report.presenter.NoticePresenter;
import com.bradedex.housekeeper.saas.report.util.wxb.ToastUtils;
import com.bradedex.housekeeper.saas.report.view.NoticeView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

import www.jinke.com.library.Config.UrlConfig;

public class NoticeActivity extends BaseActivity<NoticeView, NoticePresenter> implements OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, NoticeView ,LoadingLayout.OnReloadListener, OnLoadMoreListener {


    private BaseQuickAdapter<NoticeBean.ListDataBean, BaseViewHolder> adapter;
    @BindView(R.id.rv_notice_list)
    RecyclerView rv_notice_list;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout scrollView;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    /**
     * Reassigned in every convert call, so it only holds the title area of the row bound most
     * recently.
     */
    private RelativeLayout rl_titleArea;
    private List<NoticeBean.ListDataBean> dataBeanList = new ArrayList<>();
    /**
     * 1-based page; reset to 1 on resume and refresh, and advanced by load-more.
     */
    private int page = 1;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_notice;
    }


    @Override
    public NoticePresenter initPresenter() {
        return new NoticePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("通知公告");
       showBackwardViewIco(R.drawable.equipment_back_ico);
       loadLayout.setStatus(4);
       loadLayout.setOnReloadListener(this);

       scrollView.setOnRefreshListener(this);
       scrollView.setOnLoadMoreListener(this);

        initAdapter();
    }


    private void initAdapter() {
        rv_notice_list.setLayoutManager(new LinearLayoutManager(this));
        adapter=new BaseQuickAdapter<NoticeBean.ListDataBean, BaseViewHolder>(R.layout.item_msg_notice, dataBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeBean.ListDataBean item) {
                rl_titleArea =helper.itemView.findViewById(R.id.rl_titleArea);
                TextView tv_time =helper.itemView.findViewById(R.id.tv_time);
                TextView tv_title =helper.itemView.findViewById(R.id.tv_title);
                TextView tv_content =helper.itemView.findViewById(R.id.tv_content);

                // A null or empty title, summary or send time becomes an empty string.
                tv_title.setText(TextUtils.isEmpty(item.getTitle())?"":item.getTitle());
                tv_content.setText(TextUtils.isEmpty(item.getShortContent())?"":item.getShortContent());
                tv_time.setText(TextUtils.isEmpty(item.getSendTime())?"":item.getSendTime());

                Log.e("dddddddd",String.valueOf(item.getIfRead()));
                // An ifRead value of "Y" selects the second title background; any other value,
                // including null, selects the first.
                if(TextUtils.equals(item.getIfRead(),"Y")){
                    rl_titleArea.setBackgroundResource(R.drawable.shape_msg_notice_title2);
                }else{
                    rl_titleArea.setBackgroundResource(R.drawable.shape_msg_notice_title);
                }
            }
        };
        rv_notice_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }




    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        page=1;
        // Cleared before page 1 is fetched, so coming back from the detail screen rebuilds the
        // list instead of appending to it.
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
       getWaitList(page);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        refreshlayout.finishLoadMore(1000);
        // Load-more keeps the rows already shown and requests the next page, whose rows are
        // appended.
        page++;
        getWaitList(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refreshlayout.finishRefresh(1000);
        page=1;
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        getWaitList(page);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Passes the row id (an empty string when missing) and its position; opening the detail
        // waits until the read request succeeds.
        setMsgRead(TextUtils.isEmpty(dataBeanList.get(position).getId())?"":dataBeanList.get(position).getId(),position);



    }

    @Override
    public void getAppTaskSignDataonError(String code, String errMsg) {

    }


    @Override
    public void getNoticeListonNext(NoticeBean bean) {
        if (dataBeanList != null) {
            dataBeanList.addAll(bean.getListData());
            adapter.notifyDataSetChanged();
        }
        // Status 0 when rows exist, 1 when the list is empty.
        loadLayout.setStatus(dataBeanList.size() > 0 ? 0 : 1);


    }

    @Override
    public void getNoticeListonError(String code, String errMsg) {
            ToastUtils.show(this, errMsg);
        // Shows the server message, then hands the code to errorState for shared handling.
        CommonlyUtils.errorState(this, code);
    }

    @Override
    public void onReload(View v) {
        com.bradedex.housekeeper.utils.CommonlyUtils.setLoadConnected(loadLayout, this);
        // Reload clears the rows and fetches the current page number again without resetting it to
        // 1.
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        getWaitList(page);
    }


    /**
     * 通知公告
     */
    private void getWaitList(int page){
        SortedMap<String, String> parameterMap = new TreeMap<>();
        parameterMap.put("userId", MyApplication.getUserId_2());
        // The page number goes through CommonlyUtils.pageInfo instead of being sent as a plain
        // number.
        parameterMap.put("pageInfo", CommonlyUtils.pageInfo(page));
        parameterMap.put("thirdParty","0");
        ((NoticePresenter) presenter).getNoticeList(parameterMap);
    }

    private void setMsgRead(String id, int pos) {
        // Posts userId, thirdParty "0" and the notice id as form parameters to the setMsgRead path
        // built on UrlConfig.getBuilding().
        PostRequest postRequest = (PostRequest) OkGo.post(UrlConfig.getBuilding() + "appController/setMsgRead/")
                .params("userId", MyApplication.getUserId_2(), new boolean[0])
                .params("thirdParty", "0", new boolean[0])
                .params("id", id, new boolean[0])
                ;

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("setMsgRead","setMsgRead="+s);

                    // The id is read again from dataBeanList at pos when the response arrives. Any
                    // exception here, such as an index that is no longer in the list, is caught,
                    // and the detail screen is then not opened.
                    Intent intent = new Intent(NoticeActivity.this, NoticeDetalActivity.class);
                    intent.putExtra("id",TextUtils.isEmpty(dataBeanList.get(pos).getId())?"":dataBeanList.get(pos).getId());
                    startActivity(intent);


                } catch (Exception e) {
                    Log.e("setMsgRead", "open detail failed", e);
                    ToastUtils.show(NoticeActivity.this, e.toString());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On failure only the exception message is shown, and the detail screen is not
                // opened.
                www.jinke.com.library.utils.ToastUtils.show(NoticeActivity.this, e.getMessage());
            }

        });
    }
}
