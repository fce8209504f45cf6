/*
 * The message page of the operations home: the unread counts of notices, tasks and warnings
 * (api/home/messageCount) and the messages of the current projects (api/home/messageList). Tapping
 * a message marks it read (api/home/messageRead) and shows its detail (api/home/notifyDetail).
 * getUnread reloads both; the home calls it when the page is shown or the projects change.
 */
package com.bradedex.housekeeper.zwmf.ui.index;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.zwmf.bean.MessageCountBean;
import com.bradedex.housekeeper.zwmf.bean.MessageDetailBean;
import com.bradedex.housekeeper.zwmf.bean.MessageListBean;
import com.bradedex.housekeeper.zwmf.bean.SubmitBean;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.HashMap;
import java.util.Map;

public class OperationMessageFragment extends BaseFragmentV4 {

    private TextView tvNotification;
    private TextView tvTask;
    private TextView tvWarn;
    private MessageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.operation_message_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tvNotification = view.findViewById(R.id.tv_notification);
        tvTask = view.findViewById(R.id.tv_task);
        tvWarn = view.findViewById(R.id.tv_warn);
        RecyclerView list = view.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MessageAdapter();
        adapter.setOnItemClickListener(position -> read(adapter.getItem(position)));
        list.setAdapter(adapter);
        getUnread();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserId_2());
        map.put("projectIds", CommonlyUtils.getProjectIds(mActivity));
        return map;
    }

    /** Reloads the unread counts and the message list. */
    public void getUnread() {
        if (mActivity == null) {
            return;
        }
        ZWMFHttpMethods.getInstance().getMessageCount(new ZWMFProgressSubscriber(new SubscriberOnNextListener<MessageCountBean>() {
            @Override
            public void onNext(MessageCountBean bean) {
                MessageCountBean.DataDTO d = bean.getData();
                tvNotification.setText("通知 " + (d == null ? 0 : d.getNotification()));
                tvTask.setText("任务 " + (d == null ? 0 : d.getTask()));
                tvWarn.setText("预警 " + (d == null ? 0 : d.getWarn()));
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                onShowToast(errorMsg);
            }
        }, mActivity), params());
        ZWMFHttpMethods.getInstance().getMessageList(new ZWMFProgressSubscriber(new SubscriberOnNextListener<MessageListBean>() {
            @Override
            public void onNext(MessageListBean bean) {
                adapter.clear();
                if (bean.getList() != null) {
                    adapter.addAll(bean.getList());
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                onShowToast(errorMsg);
            }
        }, mActivity), params());
    }

    private void read(MessageListBean.ListBean message) {
        Map<String, String> body = new HashMap<>();
        body.put("id", message.getId());
        ZWMFHttpMethods.getInstance().messageRead(new ZWMFProgressSubscriber(new SubscriberOnNextListener<SubmitBean>() {
            @Override
            public void onNext(SubmitBean bean) {
                getUnread();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                onShowToast(errorMsg);
            }
        }, mActivity), params(), body);
        Map<String, String> map = params();
        map.put("id", message.getId());
        ZWMFHttpMethods.getInstance().getMessageDetail(new ZWMFProgressSubscriber(new SubscriberOnNextListener<MessageDetailBean>() {
            @Override
            public void onNext(MessageDetailBean bean) {
                new AlertDialog.Builder(mActivity).setTitle(bean.getTitle())
                        .setMessage(bean.getContent() + "\n" + bean.getCreateTime())
                        .setPositiveButton("确定", null).show();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                onShowToast(errorMsg);
            }
        }, mActivity), map);
    }

    private class MessageAdapter extends RecyclerArrayAdapter<MessageListBean.ListBean> {
        MessageAdapter() {
            super(mActivity);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder<MessageListBean.ListBean>(parent, R.layout.item_operation_message) {
                @Override
                public void setData(MessageListBean.ListBean item) {
                    ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
                    ((TextView) itemView.findViewById(R.id.tv_time)).setText(item.getCreateTime());
                    itemView.findViewById(R.id.red_img).setVisibility(item.getReadStatus() == 0 ? View.VISIBLE : View.GONE);
                }
            };
        }
    }
}
