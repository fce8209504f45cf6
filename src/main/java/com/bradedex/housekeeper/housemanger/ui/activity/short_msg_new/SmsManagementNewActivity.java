/*
 * Shows the top-level list of SMS types for the organisation in the stored user profile, together
 * with the current send limit. On every resume it shows the organisation name again and asks the
 * presenter for the types (page 1, up to 100) and for the limit. Results come back through
 * `onSmsManagementBean` and `onLimit`. Tapping a type opens `SmsSubTypeActivity` with the type's
 * children when it has any, or otherwise `ChoiceMsgModelNewActivity` with its id. The title opens
 * an external selection screen when online, and the right-hand text opens `SmsRecordNewActivity`.
 * The `token` field is passed to every request and every activity this screen starts.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new;

import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.SmsManagementNewModel;
import com.bradedex.housekeeper.housemanger.present.new_sms.SmsManagementNewPresent;
import com.bradedex.housekeeper.housemanger.view.SmsManagementNewView;

import java.io.Serializable;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;

public class SmsManagementNewActivity extends BaseActivity<SmsManagementNewView, SmsManagementNewPresent> implements View.OnClickListener, SmsManagementNewView {

    private RecyclerView recyclerView;
    private TextView text_limit;
    private String token;
    private TextView ivBack;
    private TextView textTitle;
    private TextView rightText;
    private BaseQuickAdapter<SmsManagementNewModel, BaseViewHolder> adapter;
    private UserInfo userInfo;


    @Override
    public SmsManagementNewPresent initPresenter() {
        return new SmsManagementNewPresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sms_management;
    }

    @Override
    protected void initView() {
        token = "";
        ivBack = (TextView) findViewById(R.id.ivBack);
        textTitle = (TextView) findViewById(R.id.title_text);
        rightText = (TextView) findViewById(R.id.right_text);
        recyclerView = findViewById(R.id.recycler_view);
        text_limit = findViewById(R.id.text_limit);
        ivBack.setOnClickListener(this);
        textTitle.setOnClickListener(this);
        rightText.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created without data; rows appear only when `onSmsManagementBean` hands
        // it a list.
        adapter = new BaseQuickAdapter<SmsManagementNewModel, BaseViewHolder>(R.layout.item_sms_management_new) {
            @Override
            protected void convert(BaseViewHolder helper, SmsManagementNewModel item) {
                TextView tv_text = helper.itemView.findViewById(R.id.tv_text);
                tv_text.setText(item.getName());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SmsManagementNewModel data = (SmsManagementNewModel) adapter.getItem(position);
                // A null or empty child list counts as a leaf type and goes straight to the
                // model-choice screen.
                if (data.getChildren() != null && !data.getChildren().isEmpty()) {
                    Intent intent = new Intent(SmsManagementNewActivity.this, SmsSubTypeActivity.class);
                    intent.putExtra("token", token);
                    // The cast compiles for any list, but `putExtra` then needs the runtime list
                    // to implement `Serializable`, or the cast throws.
                    intent.putExtra("data", (Serializable) data.getChildren());
                    // Started for a result with request code 33.
                    startActivityForResult(intent, 33);
                } else {
                    Intent intent = new Intent(SmsManagementNewActivity.this, ChoiceMsgModelNewActivity.class);
                    intent.putExtra("token", token);
                    intent.putExtra("typeId", data.getId());
                    startActivity(intent);
                }
            }
        });
        // The organisation name is set here and again in `onResume`, which runs after creation
        // anyway, so both places show the same value.
        userInfo = CommonlyUtils.getUserInfo(this);
        textTitle.setText(userInfo.getLeftOrgName());
    }

    @Override
    public void onResume() {
        super.onResume();
        userInfo = CommonlyUtils.getUserInfo(this);
        textTitle.setText(userInfo.getLeftOrgName());

        SortedMap<String, String> params = new TreeMap<>();
        params.put("token", token);
        params.put("current", "1");
        params.put("size", "100");
        // These requests run on every resume, including returns from the screens launched here, so
        // the type list and the limit are refetched each time.
        presenter.getSmsType(params, SmsManagementNewActivity.this);
        TreeMap<String, String> tp = new TreeMap<>();
        // The limit request is sent with an empty parameter map.
        presenter.getLimit(tp, SmsManagementNewActivity.this);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.title_text) {
            if (NetWorksUtils.isConnected(this)) {
                Intent intent = new Intent();
                // `ComponentName(Context, String)` takes the package from this context, so the
                // class name is resolved inside this app's own package.
                intent.setComponent(new ComponentName(this, "com.bradedex.housekeeper.ui.activity.RegisterFirmActivity"));
                intent.putExtra("firmSelect", "1");
                intent.putExtra("flag", "4");
                startActivity(intent);

            } else {
                ToastUtils.showShort(R.string.net_error);
            }
        } else if (id == R.id.right_text) {
            // 短信记录  跳转
            Intent intent = new Intent(this, SmsRecordNewActivity.class);
            intent.putExtra("token", token);
            startActivity(intent);
        }
    }


    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissDialog();
    }

    @Override
    public void onSmsManagementBean(List<SmsManagementNewModel> data) {
        // `setNewData` replaces the whole list, so each resume redraws the rows rather than
        // appending to them.
        adapter.setNewData(data);
    }

    @Override
    public void onLimit(int limit) {
        // The int is turned into text by concatenation, because `setText(int)` would treat a bare
        // int as a resource id.
        text_limit.setText(limit + "");
    }

}
