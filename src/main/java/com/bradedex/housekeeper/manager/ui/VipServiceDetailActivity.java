/*
 * Shows one VIP service record read-only. The activity is opened through onstartActivity with the
 * record id in the intent extras. initView reads that id, shows a loading dialog, asks the
 * presenter for the record and prepares a three-column photo grid. The presenter answers through
 * getVipServiceDetailNext or getVipServiceDetailError, and both close the dialog. On success the
 * text views are filled, the self-evaluation label goes to the right of the title bar, and
 * comma-separated photo URLs go into the grid. Tapping a photo opens an image pager over all
 * photos, starting at the tapped one.
 */
package com.bradedex.housekeeper.manager.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.RoundedImageView;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.VipServiceBean;
import com.bradedex.housekeeper.manager.constract.VipServiceDetailConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.VipServiceDetailPresenter;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ImagePagerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class VipServiceDetailActivity extends BaseActivity<VipServiceDetailConstract.View, VipServiceDetailPresenter> implements VipServiceDetailConstract.View {
    @BindView(R.id.timeHint)
    TextView timeHint;
    @BindView(R.id.imgTime)
    ImageView imgTime;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.viewTime)
    View viewTime;
    @BindView(R.id.locationHint)
    TextView locationHint;
    @BindView(R.id.imgLocation)
    ImageView imgLocation;
    @BindView(R.id.Location)
    TextView Location;
    @BindView(R.id.contentHint)
    TextView contentHint;
    @BindView(R.id.imgContent)
    ImageView imgContent;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.feedbackHint)
    TextView feedbackHint;
    @BindView(R.id.imgFeedback)
    ImageView imgFeedback;
    @BindView(R.id.feedback)
    TextView feedback;
    @BindView(R.id.resourceHint)
    TextView resourceHint;
    @BindView(R.id.imgResource)
    ImageView imgResource;
    @BindView(R.id.rlTakeResource)
    RelativeLayout rlTakeResource;
    @BindView(R.id.photoHint)
    TextView photoHint;
    @BindView(R.id.photoRecyclerView)
    RecyclerView photoRecyclerView;
    @BindView(R.id.rlDetail)
    RelativeLayout rlDetail;
    /**
     * Read from the intent in initView; it is null when the activity was started without the
     * "vipServiceId" extra.
     */
    private String vipServiceId;
    /**
     * Holds photo URL strings, one cell per URL; it starts empty and is filled only when the
     * response carries a non-empty pics string.
     */
    private BaseQuickAdapter<String, BaseViewHolder> photoAdapter;

    /**
     * The extra key written here must match the key read in initView, or the request is sent with
     * a null id.
     */
    public static void onstartActivity(Activity activity, String vipServiceId) {
        Intent intent = new Intent(activity, VipServiceDetailActivity.class);
        intent.putExtra("vipServiceId", vipServiceId);
        activity.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public VipServiceDetailPresenter initPresenter() {
        return new VipServiceDetailPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("VIP服务");
        showBackwardViewIco(R.drawable.back_image);
        vipServiceId = getIntent().getStringExtra("vipServiceId");
        // The dialog stays up until one of the two presenter callbacks cancels it.
        UIUtils.showLoadingProgressDialog(this, "加载中");
        Map<String, String> map = new HashMap<>();
        map.put("id", vipServiceId);
        // The request body is a map with the single key "id"; the reply arrives later through the
        // View callbacks.
        presenter.getVipServiceDetail(HttpUtils.generateRequestBody(map));

        // Three photos per row.
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_item_vip_service_photo) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                RoundedImageView roundedImageView = holder.itemView.findViewById(R.id.photo);
                ImageView delete = holder.itemView.findViewById(R.id.delete);
                // The delete icon in the shared photo cell is hidden because this screen only
                // displays photos.
                delete.setVisibility(View.GONE);
                roundedImageView.setCornerRadius(R.dimen.dp_4);
                // When a URL fails to load, the cell shows the fallback drawable instead of
                // staying blank.
                Glide.with(VipServiceDetailActivity.this).load(item).error(R.drawable.icon_main_jk_icon).into(roundedImageView);
            }
        };
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the adapter's list into a new ArrayList before handing it over, so the
                // pager receives every photo plus the tapped index.
                ImagePagerActivity.startActivity(VipServiceDetailActivity.this, new ArrayList<String>(photoAdapter.getData()), position);
            }
        });
        photoRecyclerView.setAdapter(photoAdapter);
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    public void getVipServiceDetailNext(VipServiceBean vipServiceBean) {
        UIUtils.cancelProgressDialog();
        // Puts "自评：" followed by the evaluation name on the title bar's right-hand view, coloured
        // red by the next line.
        showForwardView("自评：" + vipServiceBean.getServeEvaluateName(), true);
        showForwardViewColor(getResources().getColor(R.color.them_jk_red));
        time.setText(vipServiceBean.getServeTime());
        Location.setText(vipServiceBean.getServeLocation());
        // Alignment depends on length: a 10-character location stays right-aligned, while one of
        // 18 or more characters is left-aligned. An empty or null location keeps the layout's
        // default gravity.
        if (!TextUtils.isEmpty(vipServiceBean.getServeLocation())) {
            if (vipServiceBean.getServeLocation().length() >= 18) {
                Location.setGravity(Gravity.LEFT);
            } else {
                Location.setGravity(Gravity.RIGHT);
            }
        }

        content.setText(vipServiceBean.getServeContent());
        feedback.setText(vipServiceBean.getProprietorFeedback());
        if (!TextUtils.isEmpty(vipServiceBean.getPics())) {
            // A pics value of "a,b,c" becomes three grid cells. setNewData replaces any previous
            // list. When pics is empty, the grid is left untouched.
            photoAdapter.setNewData(Arrays.asList(vipServiceBean.getPics().split(",")));
        }
    }

    @Override
    public void getVipServiceDetailError(String error) {
        UIUtils.cancelProgressDialog();
        // The error text is shown as a toast, and the fields keep whatever the layout put in them.
        ToastUtil.toast(this, error);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vip_service_detail;
    }
}
