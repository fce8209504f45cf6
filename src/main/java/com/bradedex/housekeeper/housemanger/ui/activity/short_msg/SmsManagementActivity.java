/*
 * Home screen for SMS management: lists the message types for the user's current organization and
 * shows a numeric limit. initView wires the title, back and right-hand controls and creates the
 * list adapter. onResume rereads the stored user info each time the screen becomes visible,
 * updates projectId and the title, and asks the presenter for types and the limit, answered
 * through onSmsManagementBean and onLimit. Tapping a type opens the template chooser with token,
 * projectId and the type id; the title opens the organization screen and the right text opens the
 * sending records.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.short_msg;

import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.SmsManagementModel;
import com.bradedex.housekeeper.housemanger.present.SmsManagementPresent;
import com.bradedex.housekeeper.housemanger.view.SmsManagementView;

import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;

public class SmsManagementActivity extends BaseActivity<SmsManagementView, SmsManagementPresent>
        implements View.OnClickListener, SmsManagementView {

    private TextView ivBack;
    private TextView textTitle;
    private TextView rightText;
    private RecyclerView recyclerView;
    /**
     * Rows show each type's image and name; the click listener is set in convert, so every bound
     * row carries its own item.
     */
    private BaseQuickAdapter<SmsManagementModel.ListDataBean, BaseViewHolder> adapter;
    private UserInfo userInfo;
    private String token;
    /**
     * Set in onResume, so it is null until the first resume.
     */
    private String projectId;
    private TextView text_limit;


    @Override
    public SmsManagementPresent initPresenter() {
        return new SmsManagementPresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sms_management;
    }

    @Override
    protected void initView() {
        token = getIntent().getStringExtra("token");
        ivBack = findViewById(R.id.ivBack);
        textTitle = findViewById(R.id.title_text);
        rightText = findViewById(R.id.right_text);
        recyclerView = findViewById(R.id.recycler_view);
        text_limit = findViewById(R.id.text_limit);
        ivBack.setOnClickListener(this);
        textTitle.setOnClickListener(this);
        rightText.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<SmsManagementModel.ListDataBean, BaseViewHolder>(R.layout.item_sms_management) {
            @Override
            protected void convert(BaseViewHolder helper, final SmsManagementModel.ListDataBean item) {
                ImageView imageView = helper.itemView.findViewById(R.id.image);
                // Glide is tied to this activity, so image loads follow its lifecycle.
                Glide.with(SmsManagementActivity.this).load(item.getImg()).into(imageView);
                TextView textView = helper.itemView.findViewById(R.id.tv_text);
                textView.setText(item.getName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // projectId is read when the row is clicked, not when it was bound, so a
                        // value refreshed in onResume applies to rows already shown.
                        Intent intent = new Intent(SmsManagementActivity.this, ChoiceMsgModelActivity.class);
                        intent.putExtra("token", token);
                        intent.putExtra("projectId", projectId);
                        intent.putExtra("typeId", item.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // The title is set here and set again on every resume.
        userInfo = CommonlyUtils.getUserInfo(this);
        textTitle.setText(userInfo.getLeftOrgName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on every resume rather than reused from initView, so changes to the stored user
        // info made while this screen was hidden are picked up.
        userInfo = CommonlyUtils.getUserInfo(this);
        String leftProjectId = userInfo.getLeftOrgId();
        projectId = StringUtils.isEmpty(leftProjectId) ? userInfo.getLeftOrgId() : leftProjectId;
        textTitle.setText(userInfo.getLeftOrgName());
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("token", token);
        sortedMap.put("projectId", projectId);
        // Results arrive in onSmsManagementBean.
        presenter.getSmsType(sortedMap);


        // The limit request sends only projectId; its result arrives in onLimit as an int.
        SortedMap<String, String> sortedMap1 = new TreeMap<>();
        sortedMap1.put("projectId", projectId);
        presenter.getLimit(sortedMap1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.title_text) {
            skipRegisterFirm();
        } else if (id == R.id.right_text) {
            // Without a token the right-hand text does nothing.
            if (TextUtils.isEmpty(token)) {
                return;
            }
            Intent intent = new Intent(this, SmsRecordActivity.class);
            intent.putExtra("token", token);
            startActivity(intent);
        }
    }

    /**
     * Opens the organization screen only when the network is connected, passing firmSelect "1" and
     * flag "4"; otherwise it shows a short net_error toast.
     */
    private void skipRegisterFirm() {
        if (NetWorksUtils.isConnected(this)) {
            Intent intent = new Intent();
            // The target is named by its full class name through a ComponentName rather than by a
            // class reference, and it resolves within this app's package.
            ComponentName component = new ComponentName(this,
                    "com.bradedex.housekeeper.ui.activity.RegisterFirmActivity");
            intent.setComponent(component);
            intent.putExtra("firmSelect", "1");
            intent.putExtra("flag", "4");
            startActivity(intent);
        } else {
            ToastUtils.showShort(R.string.net_error);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissDialog();
    }

    //短信管理首页
    @Override
    public void onSmsManagementBean(SmsManagementModel smsManagementModel) {
        // setNewData replaces the whole list on each response.
        adapter.setNewData(smsManagementModel.getListData());
    }

    @Override
    public void onLimit(int smsManagementModel) {
        // Appending "" turns the int into its decimal text, e.g. 150 becomes "150"; passing the
        // int straight to setText would be read as a string resource id.
        text_limit.setText(smsManagementModel + "");
    }
}
