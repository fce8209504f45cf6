/*
 * Shows one message. startActivity packs the message id into the intent, and initView reads it
 * back and calls requestDetail. requestDetail posts the id to the server and writes the returned
 * update time and content into the two bound text views. Each request is added to
 * compositeDisposable from the base activity, and a loading dialog is shown before it.
 */
package com.bradedex.housekeeper.housefitment.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housefitment.bean.MessageBean;
import com.bradedex.housekeeper.housefitment.http.HttpApi;
import com.bradedex.housekeeper.housefitment.http.HttpUtils;
import com.bradedex.housekeeper.housefitment.http.MySubscriber;
import com.bradedex.housekeeper.housefitment.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.housefitment.utils.ToastUtils;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息详情
 **/
public class HouseFitmentMessageDetailActivity extends BaseActivity {
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;
    /**
     * Message id taken from the intent extra "id"; it is null when the caller did not supply that
     * extra.
     */
    private String id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitment_message_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 显示消息详情
     *
     * @param context 操作上下文
     * @param id      消息id
     */
    public static void startActivity(Context context, String id) {
        // The key "id" written here must match the key initView reads. The id travels as a String,
        // so a numeric id has to be converted by the caller.
        Intent intent = new Intent(context, HouseFitmentMessageDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setTitle("消息详情");
        showBackwardViewIco(R.drawable.back_image);
        // The id must be read before requestDetail runs, because requestDetail puts it into the
        // request parameters.
        id = getIntent().getStringExtra("id");
        requestDetail();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Sends this message's id under the key "ids", the same key the list screen uses for a
     * comma-joined batch, so a single id is sent as a one-element batch.
     */
    private void requestReadMessage() {
        UIUtils.showLoadingProgressDialog(HouseFitmentMessageDetailActivity.this, "");
        Map<String, String> params = new HashMap<>();
        params.put("ids", id);
        compositeDisposable.add(HttpApi.messageRead(new MySubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(String code, String errMsg) {
                UIUtils.cancelProgressDialog();
                ToastUtils.toast(HouseFitmentMessageDetailActivity.this, errMsg);
            }
        }), HttpUtils.generateRequestBody(params)));
    }

    private void requestDetail() {
        UIUtils.showLoadingProgressDialog(HouseFitmentMessageDetailActivity.this, "加载中");
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // On success the dialog is dismissed before the views are filled. On error the server
        // message is shown in a toast, and the views keep the text they had from the layout.
        compositeDisposable.add(HttpApi.getMessageDetail(new MySubscriber<>(new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                UIUtils.cancelProgressDialog();
                time.setText(messageBean.getUpdateTime());
                content.setText(messageBean.getMessageContent());
            }

            @Override
            public void onError(String code, String errMsg) {
                UIUtils.cancelProgressDialog();
                ToastUtils.toast(HouseFitmentMessageDetailActivity.this, errMsg);
            }
        }), HttpUtils.generateRequestBody(params)));
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }
}
