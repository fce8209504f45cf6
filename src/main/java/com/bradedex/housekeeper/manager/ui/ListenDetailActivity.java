/*
 * Shows one listening record passed in as a serialized ListenBean. The screen shows the first
 * owner's avatar, name and birthday, plus three text fields for the owner's demand, the interview
 * note and the owner's opinion. initView locks the fields when the record is marked complete and
 * asks the presenter for the detail. getListenDetailNext fills the header and, for completed
 * records only, the fields. For open records the submit button runs check, then a confirm dialog,
 * and a successful submit response closes the screen and posts a refresh event.
 */
package com.bradedex.housekeeper.manager.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.DiscontentLabelBean;
import com.bradedex.housekeeper.manager.bean.ListenBean;
import com.bradedex.housekeeper.manager.bean.ListenDetailBean;
import com.bradedex.housekeeper.manager.bean.PersonBean;
import com.bradedex.housekeeper.manager.bean.UrgeReportBean;
import com.bradedex.housekeeper.manager.constract.ListenDetailConstract;
import com.bradedex.housekeeper.manager.presenter.ListenDetailPresenter;
import com.bradedex.housekeeper.manager.utils.DialogUtil;
import com.bradedex.housekeeper.manoeuvre.bean.EventBusBean;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.bradedex.com.library.widget.CircleImageView;

/**
 * 聆听详情
 */

public class ListenDetailActivity extends BaseActivity<ListenDetailConstract.View, ListenDetailPresenter>
        implements ListenDetailConstract.View {
    @BindView(R.id.headImg)
    CircleImageView headImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.view)
    ImageView view;
    @BindView(R.id.profession)
    TextView profession;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.editDemand)
    EditText editDemand;
    @BindView(R.id.editRecord)
    EditText editRecord;
    @BindView(R.id.editOpinion)
    EditText editOpinion;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * The record from the intent. Its isCompletion flag decides both whether the fields are
     * editable and whether the detail response fills them.
     */
    private ListenBean beans;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_listen_detail;
    }

    @Override
    public ListenDetailPresenter initPresenter() {
        return new ListenDetailPresenter(this);
    }

    /**
     * The bean goes in as a Serializable extra under "bean", which initView casts back to
     * ListenBean.
     */
    public static void startActivity(Activity activity, ListenBean bean) {
        Intent intent = new Intent(activity, ListenDetailActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        setTitle("聆听详情");
        showBackwardViewIco(R.drawable.back_image);
        beans = (ListenBean) getIntent().getSerializableExtra("bean");
        // An isCompletion of 1 makes all three fields non-focusable in touch and non-touch mode
        // and hides submit, so a finished record is read-only. Any other value leaves them
        // editable.
        if (beans.getIsCompletion() == 1) {
            editDemand.setFocusable(false);
            editDemand.setFocusableInTouchMode(false);
            editRecord.setFocusable(false);
            editRecord.setFocusableInTouchMode(false);
            editOpinion.setFocusable(false);
            editOpinion.setFocusableInTouchMode(false);
            submit.setVisibility(View.GONE);
        }
        // The id is turned into a string by concatenation. The progress dialog opens after the
        // call and is closed by either detail callback.
        presenter.getListenDetail(beans.getListenId() + "");
        UIUtils.showLoadingProgressDialog(this, "加载中");
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Opens the confirm dialog only when all three fields pass check. The binding filters quick
     * repeat taps.
     */
    @OnClick(R.id.submit)
    public void onViewClicked() {
        if (check()) {
            showDialogs();
        }
    }

    private void showDialogs() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_submit, null);
        // These local views belong to the dialog layout and shadow the activity's submit field.
        TextView submit = inflate.findViewById(R.id.submit);
        TextView cancel = inflate.findViewById(R.id.cancel);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the confirm dialog first, then shows progress. The map gathers the
                // trimmed text of the three fields and the record id as a string.
                DialogUtil.dismissDialog();
                UIUtils.showLoadingProgressDialog(ListenDetailActivity.this, "加载中");
                HashMap<String, String> map = new HashMap<>();
                map.put("proprietorClaim", editDemand.getText().toString().trim());
                map.put("proprietorOpinion", editOpinion.getText().toString().trim());
                map.put("interviewNote", editRecord.getText().toString().trim());
                map.put("listenId", beans.getListenId() + "");
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismissDialog();
            }
        });
        DialogUtil.customView(this, inflate);
    }

    /**
     * Checks the fields in order: demand, record, opinion. The first blank one (text that is only
     * spaces counts as blank after trim) shows its toast and returns false, so only one message
     * appears per tap.
     */
    private boolean check() {
        if (TextUtils.isEmpty(editDemand.getText().toString().trim())) {
            ToastUtil.toast(ListenDetailActivity.this, "请输入特殊服务要求");
            return false;
        }
        if (TextUtils.isEmpty(editRecord.getText().toString().trim())) {
            ToastUtil.toast(ListenDetailActivity.this, "访谈记录");
            return false;
        }
        if (TextUtils.isEmpty(editOpinion.getText().toString().trim())) {
            ToastUtil.toast(ListenDetailActivity.this, "业主意见反馈");
            return false;
        }
        return true;
    }

    @Override
    public void getListenDetailNext(ListenDetailBean eventBusBean) {
        UIUtils.cancelProgressDialog();
        if (eventBusBean != null) {
            // Saved text is copied in only for completed records; for open records the fields are
            // left as they are.
            if (beans.getIsCompletion() == 1) {
                editDemand.setText(eventBusBean.getProprietorClaim());
                editRecord.setText(eventBusBean.getInterviewNote());
                editOpinion.setText(eventBusBean.getProprietorOpinion());
            }
            // Only the first owner in the list is shown. An empty or missing list leaves the
            // header untouched.
            if (eventBusBean.getProprietorList() != null && eventBusBean.getProprietorList().size() > 0) {
                // Glide loads the avatar only for a non-empty address; otherwise headImg is not
                // touched.
                if (!TextUtils.isEmpty(eventBusBean.getProprietorList().get(0).getAvatar())) {
                    Glide.with(this).load(eventBusBean.getProprietorList().get(0).getAvatar()).into(headImg);
                }
                name.setText(eventBusBean.getProprietorList().get(0).getProprietorName());
                // The birthday is wrapped in a font tag and parsed with Html.fromHtml so the value
                // takes colour #333333 after the prefix. The result is written into the profession
                // view.
                String strs = "生日：" + "<font color=\"#333333\">" +
                        eventBusBean.getProprietorList().get(0).getBirthday() + "</font>";
                profession.setText(Html.fromHtml(strs));
            }
        }
    }

    @Override
    public void getListenDetailError(String error) {
        UIUtils.cancelProgressDialog();
    }

    @Override
    public void submitListenDetailOldNext(String bean) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, "提交成功");
        // finish only schedules the close, so the post still runs. Subscribers receive an
        // EventBusBean tagged "refresh" with no payload.
        finish();
        EventBus.getDefault().post(new EventBusBean("refresh", null));
    }

    @Override
    public void submitListenDetailError(String error) {
        UIUtils.cancelProgressDialog();
    }

    @Override
    public void getPersonNext(List<PersonBean> personBeanList) {

    }

    @Override
    public void getPersonError(String error) {

    }

    @Override
    public void submitListenDetailNext(ListenDetailBean eventBusBean) {

    }

    @Override
    public void getListenLabelNext(List<DiscontentLabelBean> list) {

    }

    @Override
    public void getListenLabelError(String error) {

    }

    @Override
    public void getListenReportNext(List<UrgeReportBean> eventBusBean) {

    }

    @Override
    public void getListenReportError(String error) {

    }
}
