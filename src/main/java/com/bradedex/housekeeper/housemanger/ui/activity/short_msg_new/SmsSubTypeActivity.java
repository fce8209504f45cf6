/*
 * Shows one level of a message-type tree, passed in as the "data" extra, and lets the user step
 * down through it. Tapping a type with no children opens the template chooser with that type's id.
 * Tapping a type with children opens another instance of this screen for those children. A
 * RESULT_OK from a nested instance is passed back up and this screen closes as well, so a chain of
 * nested screens unwinds in a single pass.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.SmsManagementNewModel;

import java.io.Serializable;
import java.util.List;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.utils.CommonlyUtils;

public class SmsSubTypeActivity extends BaseActivity implements View.OnClickListener {

    private BaseQuickAdapter<SmsManagementNewModel,BaseViewHolder> adapter;
    private TextView ivBack;
    private RecyclerView recyclerView;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sms_sub_type;
    }

    @Override
    protected void initView() {
        // The list comes serialized in the intent, and the adapter is built directly on it.
        List<SmsManagementNewModel> models = (List<SmsManagementNewModel>) getIntent().getSerializableExtra("data");
        ivBack = findViewById(R.id.ivBack);
        recyclerView = findViewById(R.id.recycler_view);

        ivBack.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<SmsManagementNewModel,BaseViewHolder>(R.layout.item_sms_management_new,models) {
            @Override
            protected void convert(BaseViewHolder holder, SmsManagementNewModel item) {
                TextView tv_text = holder.itemView.findViewById(R.id.tv_text);
                tv_text.setText(item.getName());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SmsManagementNewModel model = (SmsManagementNewModel) adapter.getItem(position);
                // A null or empty children list marks a leaf type.
                if (model.getChildren() == null || model.getChildren().isEmpty()) {
                    Intent intent = new Intent(SmsSubTypeActivity.this,ChoiceMsgModelNewActivity.class);
                    // All incoming extras are forwarded, so values from earlier screens reach the
                    // chooser together with typeId.
                    intent.putExtras(getIntent().getExtras());
                    intent.putExtra("typeId",model.getId());
                    startActivityForResult(intent, 33);
                } else {
                    Intent intent = new Intent(SmsSubTypeActivity.this,SmsSubTypeActivity.class);
                    // Extras are copied first so that the putExtra below replaces "data" with the
                    // children list instead of passing the parent's list again.
                    intent.putExtras(getIntent().getExtras());
                    intent.putExtra("data", (Serializable) model.getChildren());
                    startActivityForResult(intent, 33);
                }
            }
        });
        userInfo = CommonlyUtils.getUserInfo(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request code 33, used for nested instances and the chooser, is
        // relayed: its "data" is passed up and this level finishes too.
        if (resultCode == RESULT_OK && requestCode == 33) {
            Intent intent = new Intent();
            intent.putExtra("data", data.getSerializableExtra("data"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
