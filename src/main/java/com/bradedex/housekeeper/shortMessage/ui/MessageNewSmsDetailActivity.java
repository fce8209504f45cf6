/*
 * Shows one notice of the newer SMS type in the same layout as MessageDetailActivity. The msgId
 * extra is sent as noticeId through MessageNewSmsDetailPresenter. onSuccess then fills the title,
 * time, reason block and icon from the returned ItemsDTO. Errors become a toast, and onCompleted
 * does nothing.
 */
package com.bradedex.housekeeper.shortMessage.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.report.bean.MessageNewSmsBean;
import com.bradedex.housekeeper.shortMessage.constract.MessageNewSmsDetailView;
import com.bradedex.housekeeper.shortMessage.presenter.MessageNewSmsDetailPresenter;

import java.util.SortedMap;
import java.util.TreeMap;

public class MessageNewSmsDetailActivity extends BaseActivity<MessageNewSmsDetailView, MessageNewSmsDetailPresenter>
        implements  MessageNewSmsDetailView {
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.reason_hint)
    TextView reasonHint;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.rl_reason)
    RelativeLayout rlReason;
    @BindView(R.id.note_hint)
    TextView noteHint;
    @BindView(R.id.note)
    TextView note;
    @Override
    protected void initView(){
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("消息详情");
        showBackwardViewIco(R.drawable.back_image);
        initData();
    }

    /**
     * The id travels under the key msgId, which initData reads back.
     */
    public static void startActivity(Activity activity, String msgId){
        Intent intent = new Intent(activity, MessageNewSmsDetailActivity.class);
        intent.putExtra("msgId", msgId);
        activity.startActivity(intent);
    }
    private void initData(){
        // Registration with MyApplication happens before the request, so it occurs whether or not
        // the fetch succeeds.
        MyApplication.getInstance().addMessageActivity(this);
        SortedMap<String, String>map = new TreeMap<>();
        // The value read from the msgId extra is sent under the request key noticeId.
        map.put("noticeId", getIntent().getStringExtra("msgId"));
        // Passing this as the Activity lets the presenter add the common parameters and build its
        // ProgressSubscriber.
        presenter.getMessageList(map,this);
    }
    @Override
    public MessageNewSmsDetailPresenter initPresenter() {
        // The presenter is built without a Context because it receives the Activity on each
        // getMessageList call.
        return new MessageNewSmsDetailPresenter();
    }
    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_message_detail;
    }
    @Override
    public void onSuccess(MessageNewSmsBean.ItemsDTO bean) {
        String project = bean.getTitle();
        // The title text itself, not a status code, decides the colouring. Each occurrence of
        // either of the two refusal phrases is wrapped in a #D71438 font tag, and Html.fromHtml
        // renders the result. A title containing neither phrase is shown unchanged.
        project = project.replace("申请拒绝","<font color=\"#D71438\">申请拒绝</font>");
        projectName.setText(Html.fromHtml(project.replace("审核不通过","<font color=\"#D71438\">审核不通过</font>")));
        time.setText(bean.getCreatedAt());
        // The reason block appears only when taskAudit exists and its reason is neither null nor
        // empty; otherwise it is hidden.
        if(bean.getTaskAudit()!= null && !TextUtils.isEmpty(bean.getTaskAudit().getReason())){
            rlReason.setVisibility(View.VISIBLE);
            reason.setText(bean.getTaskAudit().getReason());
        }else {
            rlReason.setVisibility(View.GONE);
        }
        // The fail icon appears only when taskAudit exists and getPassed() is false; a missing
        // taskAudit shows the pass icon.
        imgIcon.setImageResource(bean.getTaskAudit()!= null && !bean.getTaskAudit().getPassed()?
                R.drawable.messageunpass :R.drawable.messagepass );
    }
    @Override
    public void onError(String code, String msg) {
        // Only the message is shown; the code is not used.
        ToastUtil.toast(this, msg);
    }
    @Override
    public void onCompleted() {

    }
}
