/*
 * The address book: the people of the user's organisations (name, department and position,
 * mobile). A tap dials the person and puts them first in the frequent contacts at the top (the
 * last ten dialled, kept on the device).
 */
package com.bradedex.housekeeper.ui.activity.fragmentuser;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.MailListBean;
import com.bradedex.housekeeper.http.HttpMethods;
import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.service.listener.ContactActivityListener;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.pulltorefresh.PullToRefreshBase;
import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;
import www.jinke.com.library.utils.PreferencesUtils;

public class ContactActivity extends BaseActivity implements ContactActivityListener, LoadingLayout.OnReloadListener,
        PullToRefreshBase.OnRefreshListener<ScrollView> {
    private static final String FREQUENT = "frequentContacts";

    LoadingLayout loadingLayout;
    PullToRefreshScrollView scrollView;
    RecyclerView recyclerView;
    RecyclerView recyclerViewFrequent;

    private final List<MailListBean.ListObjBean> all = new ArrayList<>();
    private List<MailListBean.ListObjBean> frequent = new ArrayList<>();
    private ContactAdapter allAdapter;
    private ContactAdapter frequentAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_contact;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle(R.string.user_contact);
        showBackwardView(R.string.empty, true);
        String json = PreferencesUtils.getString(this, FREQUENT);
        if (!TextUtils.isEmpty(json)) {
            frequent = new Gson().fromJson(json, new TypeToken<List<MailListBean.ListObjBean>>() {
            }.getType());
        }
        allAdapter = new ContactAdapter(all);
        frequentAdapter = new ContactAdapter(frequent);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(allAdapter);
        recyclerViewFrequent.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewFrequent.setAdapter(frequentAdapter);
        recyclerViewFrequent.setVisibility(frequent.isEmpty() ? View.GONE : View.VISIBLE);
        loadingLayout.setOnReloadListener(this);
        scrollView.setOnRefreshListener(this);
        load();
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    private void load() {
        CommonlyUtils.setLoadConnected(loadingLayout, this);
        SortedMap<String, String> map = new TreeMap<>();
        map.put("userId", MyApplication.getUserId_2());
        map.put("sessionId", MyApplication.getSessionId());
        SubscriberOnNextListener<MailListBean> onNext = new SubscriberOnNextListener<MailListBean>() {
            @Override
            public void onNext(MailListBean bean) {
                getMailListNext(bean);
            }

            @Override
            public void onError(String code, String msg) {
                getMailListError(code, msg);
            }
        };
        HttpMethods.getInstance().getMailList(new ProgressSubscriber<MailListBean>(onNext, this, false), map, MyApplication.createSign(map));
    }

    @Override
    public void getMailListNext(MailListBean mailListBean) {
        scrollView.onRefreshComplete();
        all.clear();
        if (mailListBean != null && mailListBean.getListObj() != null) {
            all.addAll(mailListBean.getListObj());
        }
        allAdapter.notifyDataSetChanged();
        loadingLayout.setStatus(all.isEmpty() && frequent.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
    }

    @Override
    public void getMailListError(String code, String msg) {
        scrollView.onRefreshComplete();
        loadingLayout.setStatus(LoadingLayout.Error);
        ToastUtils.showShort(msg);
        CommonlyUtils.errorState(this, code);
    }

    @Override
    public void onReload(View v) {
        load();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        load();
    }

    private void call(MailListBean.ListObjBean person) {
        for (int i = frequent.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(frequent.get(i).getUserId(), person.getUserId())) {
                frequent.remove(i);
            }
        }
        frequent.add(0, person);
        while (frequent.size() > 10) {
            frequent.remove(frequent.size() - 1);
        }
        PreferencesUtils.putString(this, FREQUENT, new Gson().toJson(frequent));
        frequentAdapter.notifyDataSetChanged();
        recyclerViewFrequent.setVisibility(View.VISIBLE);
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + person.getMobile())));
    }

    private class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<MailListBean.ListObjBean> list;

        ContactAdapter(List<MailListBean.ListObjBean> list) {
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final MailListBean.ListObjBean person = list.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_contact_name)).setText(person.getName());
            String dept = person.getDeptName() == null ? "" : person.getDeptName();
            String post = person.getPosition() == null ? "" : person.getPosition();
            ((TextView) holder.itemView.findViewById(R.id.tv_contact_dept)).setText((dept + " " + post).trim());
            ((TextView) holder.itemView.findViewById(R.id.tv_contact_mobile)).setText(person.getMobile());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    call(person);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
