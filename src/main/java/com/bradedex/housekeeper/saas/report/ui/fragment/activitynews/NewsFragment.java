/*
 * One page of the report system's messages (NewsActivity), the user's messages of one type
 * (argument "type": 1 warning, 2 pending, 3 work order, 4 notice, 5 reminder) from initMagData,
 * pulled down to refresh. A tapped unread message is marked read (updateReadStatus), and the
 * activity's unread counts follow; a notice opens its detail (NoticeInfoActivity). Written from
 * NewsFragment_ViewBinding and NewsFragmentView.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.activitynews;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.EmptyBean;
import com.bradedex.housekeeper.bean.MsgBean;
import com.bradedex.housekeeper.saas.report.service.impl.NewsFragmentImpl;
import com.bradedex.housekeeper.saas.report.service.listener.NewsFragmentListener;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentmsg.NewsActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentmsg.NoticeInfoActivity;
import com.bradedex.housekeeper.saas.report.ui.widget.FillListView;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;
import com.bradedex.housekeeper.saas.report.view.NewsFragmentView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.pulltorefresh.PullToRefreshBase;
import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;

public class NewsFragment extends BaseFragmentV4<NewsFragmentView, BasePresenter<NewsFragmentView>>
        implements NewsFragmentView, NewsFragmentListener {

    /** The notices' type, whose rows open their detail. */
    static final String NOTICE = "4";

    LoadingLayout newsLoadLayout;
    PullToRefreshScrollView newsFragment;
    FillListView newsListView;

    private final List<MsgBean.ListObjBean> messages = new ArrayList<>();
    private ArrayAdapter<MsgBean.ListObjBean> adapter;
    private NewsFragmentImpl biz;

    public static NewsFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public BasePresenter<NewsFragmentView> initPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        biz = new NewsFragmentImpl(getActivity());
        adapter = new ArrayAdapter<MsgBean.ListObjBean>(getActivity(), 0, messages) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.item_msg, parent, false);
                MsgBean.ListObjBean msg = getItem(position);
                ((TextView) row.findViewById(R.id.tv_msg_title)).setText(msg.getTitle());
                ((TextView) row.findViewById(R.id.tv_msg_content)).setText(msg.getContent().replaceAll("<[^>]*>", ""));
                ((TextView) row.findViewById(R.id.tv_msg_time)).setText(msg.getCreateTime());
                row.findViewById(R.id.iv_msg_unread).setVisibility("0".equals(msg.getStatus()) ? View.VISIBLE : View.INVISIBLE);
                return row;
            }
        };
        newsListView.setAdapter(adapter);
        newsListView.setOnItemClickListener((parent, v, position, id) -> {
            MsgBean.ListObjBean msg = messages.get(position);
            if ("0".equals(msg.getStatus())) {
                SortedMap<String, String> map = sessionMap();
                map.put("id", msg.getId());
                biz.updateReadStatus(map, this, position);
            }
            if (NOTICE.equals(getArguments().getString("type"))) {
                startActivity(new Intent(getActivity(), NoticeInfoActivity.class).putExtra("msg", msg));
            }
        });
        newsFragment.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                load();
            }
        });
        newsLoadLayout.setOnReloadListener(v -> load());
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    private SortedMap<String, String> sessionMap() {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("sessionId", AppKeyConfig.getQualityKey(getActivity()));
        map.put("userId", MyApplication.getUserId_2());
        return map;
    }

    private void load() {
        SortedMap<String, String> map = sessionMap();
        map.put("type", getArguments().getString("type"));
        map.put("pageInfo", CommonlyUtils.pageInfo(1, 100));
        biz.initMagData(map, this);
    }

    @Override
    public void initMagDataNext(MsgBean data) {
        newsFragment.onRefreshComplete();
        messages.clear();
        if (data != null && data.getListObj() != null) {
            messages.addAll(data.getListObj());
        }
        adapter.notifyDataSetChanged();
        newsLoadLayout.setStatus(messages.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
    }

    @Override
    public void initMagDataError(String code, String message) {
        newsFragment.onRefreshComplete();
        ToastUtils.showShort(getActivity(), message);
        CommonlyUtils.errorState(getActivity(), code);
    }

    @Override
    public void updateReadStatusNext(EmptyBean data, int position) {
        messages.get(position).setStatus("1");
        adapter.notifyDataSetChanged();
        if (getActivity() instanceof NewsActivity) {
            ((NewsActivity) getActivity()).loadUnread();
        }
    }

    @Override
    public void updateReadStatusError(String code, String message) {
        ToastUtils.showShort(getActivity(), message);
    }
}
