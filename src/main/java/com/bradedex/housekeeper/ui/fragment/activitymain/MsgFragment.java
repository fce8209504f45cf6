/*
 * The messages tab: the counts of unread (pending) and read (processed) messages, and the list of
 * the user's messages. Tapping a count shows only those messages, "more" shows them all again, a
 * tapped message is marked read. The common problems open from their "more".
 */
package com.bradedex.housekeeper.ui.fragment.activitymain;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseFragment;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.MsgBean;
import com.bradedex.housekeeper.bean.PersonalTaskBean;
import com.bradedex.housekeeper.service.biz.MsgFragmentBiz;
import com.bradedex.housekeeper.service.impl.MsgFragmentImpl;
import com.bradedex.housekeeper.service.listener.MsgFragmentListener;
import com.bradedex.housekeeper.ui.activity.fragmentuser.CommonProblemActivity;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.bradedex.com.library.widget.NavigationView;

/**
 * 消息
 */
public class MsgFragment extends BaseFragment implements MsgFragmentListener {
    /**
     * Message status: 0 unread, 1 read.
     */
    public static final String UNREAD = "0";
    public static final String READ = "1";

    NavigationView title;
    TextView fragmentMsgTextPendingNum;
    TextView fragmentMsgTextProcessedNum;
    ListView fragmentMsgTextList;
    TextView fragmentMsgTextHint;

    private MsgFragmentBiz biz;
    private final List<MsgBean.ListObjBean> list = new ArrayList<>();
    /**
     * The status shown ("" = all).
     */
    private String status = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        biz = new MsgFragmentImpl(getActivity());
        title.setTitle(getString(R.string.tab_msg));
        fragmentMsgTextList.setAdapter(adapter);
        fragmentMsgTextList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                MsgBean.ListObjBean bean = list.get(position);
                if (!READ.equals(bean.getStatus())) {
                    SortedMap<String, String> map = sessionMap();
                    map.put("id", bean.getId());
                    biz.updateReadStatus(map, position, MsgFragment.this);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    private SortedMap<String, String> sessionMap() {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("userId", MyApplication.getUserId_2());
        map.put("sessionId", MyApplication.getSessionId());
        return map;
    }

    private void load() {
        biz.requestMsgData(sessionMap(), this);
        SortedMap<String, String> map = sessionMap();
        map.put("pageInfo", CommonlyUtils.pageInfo(1, 100));
        biz.requestMsgList(map, this);
    }

    public void ocClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_msg_text_pending_num:
                status = UNREAD;
                load();
                break;
            case R.id.fragment_msg_text_processed_num:
                status = READ;
                load();
                break;
            case R.id.fragment_msg_layout_news_more:
                status = "";
                load();
                break;
            case R.id.fragment_msg_layout_problems_more:
                startActivity(new Intent(getActivity(), CommonProblemActivity.class));
                break;
            case R.id.fragment_home_grab_single:
                ToastUtils.showShort(R.string.module_not_open);
                break;
            default:
                break;
        }
    }

    @Override
    public void requestMsgListNext(MsgBean entity) {
        list.clear();
        if (entity != null && entity.getListObj() != null) {
            for (MsgBean.ListObjBean bean : entity.getListObj()) {
                if (status.isEmpty() || status.equals(READ.equals(bean.getStatus()) ? READ : UNREAD)) {
                    list.add(bean);
                }
            }
        }
        adapter.notifyDataSetChanged();
        fragmentMsgTextHint.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestMsgListError(String code, String msg) {
        ToastUtils.showShort(msg);
        CommonlyUtils.errorState(getActivity(), code);
    }

    @Override
    public void requestMsgDataNext(PersonalTaskBean entity) {
        fragmentMsgTextPendingNum.setText(String.valueOf(entity == null ? 0 : entity.getAgencyNum()));
        fragmentMsgTextProcessedNum.setText(String.valueOf(entity == null ? 0 : entity.getHaveDoNum()));
    }

    @Override
    public void requestMsgDataError(String code, String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void updateReadStatusNext(int pos) {
        // the counts and the list change with it
        load();
    }

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg, parent, false);
            MsgBean.ListObjBean bean = list.get(position);
            ((TextView) view.findViewById(R.id.tv_msg_title)).setText(bean.getTitle());
            ((TextView) view.findViewById(R.id.tv_msg_content)).setText(bean.getContent());
            ((TextView) view.findViewById(R.id.tv_msg_time)).setText(bean.getCreateTime());
            view.findViewById(R.id.iv_msg_unread).setVisibility(READ.equals(bean.getStatus()) ? View.INVISIBLE : View.VISIBLE);
            return view;
        }
    };
}
