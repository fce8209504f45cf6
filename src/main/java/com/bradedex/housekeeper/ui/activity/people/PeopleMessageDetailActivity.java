/*
 * Shows the detail of one alert about a person not captured for some hours, loaded by the "id"
 * intent extra. The presenter answers getDetailData through onDetailData, which fills the text,
 * shows or hides the name and handling sections, and binds two photo lists. Submitting opens
 * PeopleMessageProcessActivity with request code 11. When that screen returns RESULT_OK, this
 * screen passes RESULT_OK back to its own caller and closes.
 */
package com.bradedex.housekeeper.ui.activity.people;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.PeopleInfoEntity;
import com.bradedex.housekeeper.presenter.PeopleMessageDetailPresenter;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ImagePagerActivity;
import com.bradedex.housekeeper.view.PeopleMessageDetailView;
import com.zhusx.core.adapter._BaseRecyclerAdapter;
import com.zhusx.core.adapter._ViewHolder;
import com.zhusx.core.utils._Span;

public class PeopleMessageDetailActivity extends BaseActivity<PeopleMessageDetailView, PeopleMessageDetailPresenter> implements PeopleMessageDetailView {
    @Override
    public PeopleMessageDetailPresenter initPresenter() {
        return new PeopleMessageDetailPresenter();
    }

    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_handleMessage)
    TextView tvHandleMessage;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.recyclerViewMsg)
    RecyclerView recyclerViewMsg;

    @BindView(R.id.layout_1)
    ViewGroup layout;

    @BindView(R.id.layout_name)
    ViewGroup layoutName;

    /**
     * The alert id from the launching intent. It is sent both to the detail request and to the
     * processing screen.
     */
    private String id;
    /**
     * Stays null until onDetailData runs, so a submit tap before the detail has loaded passes a
     * null "serializable" extra.
     */
    private PeopleInfoEntity.DataBean data;

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        setTitle("消息提醒");
        showBackwardView("", true);
        // Asynchronous: nothing is displayed until the presenter calls onDetailData.
        presenter.getDetailData(id);

    }

    @Override
    @OnClick({R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                startActivityForResult(new Intent(v.getContext(), PeopleMessageProcessActivity.class)
                        .putExtra("id", id).putExtra("serializable", data), 11);
                break;
        }
    }

    @Override
    protected void onBackward(View v) {
        this.finish();
    }

    @Override
    public void onDetailData(PeopleInfoEntity.DataBean data) {
        this.data = data;
        // setTextColor is applied to the prefix span before the notice is appended. For example,
        // project A, room 101, person B and 24 hours build "A/101/B：" followed by
        // "已连续24小时未被抓拍，请关注。".
        tvMessage.setText(_Span.newSpan(String.format("%s/%s/%s：", data.projectName, data.roomNumber, data.personnelName)).setTextColor(Color.RED)
                .append("已连续" + data.notAppearOften + "小时未被抓拍，请关注。").build());
        tvHandleMessage.setText(data.handleComment);
        tvDate.setText("最后出现时间:" + data.lastAppearTime);
        tvAddress.setText("最后出现通道:" + data.lastAppearChannelName);
        tvName.setText(data.handleUserName);
        // The handler-name row is hidden when the name is null or empty.
        if (TextUtils.isEmpty(data.handleUserName)) layoutName.setVisibility(View.GONE);
        else layoutName.setVisibility(View.VISIBLE);
        // When handle is "1", the submit button is shown and layout_1 is hidden. Any other value
        // shows layout_1 and leaves tvSubmit at its layout-defined visibility.
        if ("1".equals(data.handle)) {
            tvSubmit.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
        } else layout.setVisibility(View.VISIBLE);

        // The adapter gets the handleUrls list directly. Tapping a thumbnail opens the full image
        // pager at that thumbnail's position within the same list.
        recyclerView.setAdapter(new _BaseRecyclerAdapter<String>(R.layout.item_people_image, data.handleUrls) {
            @Override
            protected void bindViewHolder(_ViewHolder holder, final int position, String bean) {
                Glide.with(PeopleMessageDetailActivity.this).load(bean).into((ImageView) holder.getView(R.id.iv_image));
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImagePagerActivity.startActivity(PeopleMessageDetailActivity.this, data.handleUrls, position);
                    }
                });
            }
        });


        // Same pattern as above, but for the message photos in msgUrls.
        recyclerViewMsg.setAdapter(new _BaseRecyclerAdapter<String>(R.layout.item_people_image, data.msgUrls) {
            @Override
            protected void bindViewHolder(_ViewHolder holder, final int position, String bean) {
                Glide.with(PeopleMessageDetailActivity.this).load(bean).into((ImageView) holder.getView(R.id.iv_image));
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImagePagerActivity.startActivity(PeopleMessageDetailActivity.this, data.msgUrls, position);
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 with RESULT_OK means the alert was processed. The result is passed on
        // and the screen closes so the caller can react.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case 11:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_people_msg_detail;
    }
}
