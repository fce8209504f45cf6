/*
 * Shows the audit outcome of one short message. The caller passes a msgId through the Intent, and
 * onCreate sets the title and back icon, then sends msgId to MessageDetailPresenter. getDataNext
 * fills the project line, time, reason block and icon from the returned MessageDetailBean, and
 * errors appear as a toast. The activity also registers itself with MyApplication's
 * message-activity list before requesting data.
 */
package com.bradedex.housekeeper.shortMessage.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.shortMessage.bean.MessageDetailBean;
import com.bradedex.housekeeper.shortMessage.constract.MessageDetailConstract;
import com.bradedex.housekeeper.shortMessage.presenter.MessageDetailPresenter;

import java.util.SortedMap;
import java.util.TreeMap;

public class MessageDetailActivity extends BaseActivity<MessageDetailConstract.View, MessageDetailPresenter>
        implements  MessageDetailConstract.View{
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
     * Both overloads store the id under the key msgId, which initData reads back; the Context form
     * lets callers that hold no Activity open the screen.
     */
    public static void startActivity(Activity activity, String msgId){
        Intent intent = new Intent(activity, MessageDetailActivity.class);
        intent.putExtra("msgId", msgId);
        activity.startActivity(intent);
    }
    public static void startActivity(Context context, String msgId){
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("msgId", msgId);
        context.startActivity(intent);
    }

    private void initData(){
        // Registration happens before the request, so the activity is registered whether or not
        // the fetch succeeds.
        MyApplication.getInstance().addMessageActivity(this);
        // A TreeMap keeps the request parameters ordered by key, as the SortedMap parameter of the
        // presenter requires.
        SortedMap<String, String>map = new TreeMap<>();
        // If the extra is absent, getStringExtra returns null and the map holds null for msgId.
        map.put("msgId", getIntent().getStringExtra("msgId"));
        presenter.getData(map);
    }
    @Override
    public MessageDetailPresenter initPresenter() {
        // The presenter receives this activity as its Context, which the model later uses for its
        // ProgressSubscriber.
        return new MessageDetailPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onBackward(View view) {
        // The base handling runs first, then finish() closes this screen.
        super.onBackward(view);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message_detail;
    }


    @Override
    public void getDataNext(MessageDetailBean bean) {
        // Status 2 appends plain approval text; any other status appends the refusal text inside a
        // font tag with colour #D71438, which Html.fromHtml renders as red. For example, title T
        // with status 1 shows T followed by the red refusal wording.
        String project =   bean.getMsgTitle() + (bean.getStatus() == 2?
                "申请通过" :"<font color=\"#D71438\">申请拒绝</font>");
        projectName.setText(Html.fromHtml(project));
        time.setText(bean.getCreateDate());
        // The reason block is hidden only for status 2, matching the approval branch above.
        rlReason.setVisibility(bean.getStatus() == 2 ?View.GONE:View.VISIBLE);
        reason.setText(bean.getReason());
        // The icon follows the same rule: messagepass only for status 2, messageunpass for
        // everything else.
        imgIcon.setImageResource(bean.getStatus() == 2?
                R.drawable.messagepass :R.drawable.messageunpass );
    }

    @Override
    public void getDataError(String code, String message) {
        // The error code is ignored; only the message is shown.
        ToastUtil.toast(this, message);
    }
}
