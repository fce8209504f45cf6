/*
 * Shows one acceptance record: its pass time and a three-column grid of photos. startActivity puts
 * the record into the intent as an extra. initView reads it back, fills the time label and parses
 * the record's acceptanceInfo JSON into image strings that feed the adapter. Tapping a photo opens
 * ImagePagerActivity over the whole list at that position. No presenter is involved.
 */
package com.bradedex.housekeeper.housefitment.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housefitment.bean.OrderDetailBean;
import com.bradedex.housekeeper.housefitment.widget.RoundImageView;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ImagePagerActivity;

import java.util.List;

public class AcceptInfoActivity extends BaseActivity {

    /**
     * Read from the intent in initView; null when the extra is absent, and every use below checks
     * for that.
     */
    OrderDetailBean.OrderAcceptanceListBean bean;
    @BindView(R.id.time)
    TextView          time;
    @BindView(R.id.recyclerView)
    RecyclerView      recyclerView;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    /**
     * The extra key "bean" must match the one read back with getSerializableExtra in initView.
     */
    public static void startActivity(Context context, OrderDetailBean.OrderAcceptanceListBean bean) {
        Intent intent = new Intent(context, AcceptInfoActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle("验收信息");
        showBackwardViewIco(R.drawable.back_image);
        // Null if the activity was started without the extra, which leaves the time label and the
        // grid empty.
        bean = (OrderDetailBean.OrderAcceptanceListBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            time.setText("验收通过时间：" + bean.getSubmitTime());
        }
        // Each cell reuses the photo-list layout but hides its delete and second image views, so
        // the grid is display-only; item is passed straight to Glide as the image source.
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_item_photo) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView delete = (ImageView) helper.itemView.findViewById(R.id.delete);
                ImageView img1   = (ImageView) helper.itemView.findViewById(R.id.img1);
                RoundImageView img = (RoundImageView) helper.itemView.findViewById(R.id.img);
                delete.setVisibility(View.GONE);
                img1.setVisibility(View.GONE);
                Glide.with(AcceptInfoActivity.this).load(item).into(img);
            }
        };

        // Three photos per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this , 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the adapter's full list and the tapped index, so the pager opens on the
                // same photo.
                ImagePagerActivity.startActivity(AcceptInfoActivity.this, adapter.getData(), position);
            }
        });

        if (bean != null){
            // acceptanceInfo must be a JSON array of strings. For example, ["a.jpg","b.jpg"]
            // yields two cells in that order. A malformed string makes Gson throw.
            List<String> imgs = new Gson().fromJson(bean.getAcceptanceInfo(),new TypeToken<List<String>>(){}.getType());
            // Gson returns null for a null or empty JSON string
            if (imgs != null) {
                for (String st :imgs){
                    // Appended in list order, so a grid position equals the index later handed to
                    // the pager.
                    adapter.addData(st);
                }
            }
        }
    }

    @Override
    protected void onBackward(View v) {
        // The base class handles the back action first; the screen is then closed.
        super.onBackward(v);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_accept_info;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter; the screen only displays data passed in through the intent.
        return null;
    }

}
