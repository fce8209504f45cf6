/*
 * Shows one dunning record: initView reads the record id and display strings from the launching
 * intent, shows a loading dialog and asks the presenter for the record, and getUrgeDetailNext
 * fills the views when it arrives. The dunning type decides whether the reminder row or the
 * letter-photo grid is shown. The edit button posts the loaded record as a sticky EventBus event
 * and opens EditUrgeActivity. An incoming refresh event reloads the same record. Every request
 * shows the dialog first, and both presenter callbacks dismiss it.
 */
package com.bradedex.housekeeper.manager.ui.urge;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.UrgeBean;
import com.bradedex.housekeeper.manager.constract.UrgeDetailConstract;
import com.bradedex.housekeeper.manager.presenter.UrgeDetailPresenter;
import com.bradedex.housekeeper.manoeuvre.bean.EventBusBean;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ImagePagerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UrgeDetailActivity extends BaseActivity<UrgeDetailConstract.View, UrgeDetailPresenter> implements UrgeDetailConstract.View {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.timehint)
    TextView timehint;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.goodshint)
    TextView goodshint;
    @BindView(R.id.goods)
    TextView goods;
    @BindView(R.id.platformhint)
    TextView platformhint;
    @BindView(R.id.platform)
    TextView platform;
    @BindView(R.id.wayHint)
    TextView wayHint;
    @BindView(R.id.way)
    TextView way;
    @BindView(R.id.nextHint)
    TextView nextHint;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.sendetterHint)
    TextView sendetterHint;
    @BindView(R.id.urgeHint)
    TextView urgeHint;
    @BindView(R.id.urge)
    TextView urge;
    @BindView(R.id.lawyersLetterHint)
    TextView lawyersLetterHint;
    @BindView(R.id.lawyersLetter)
    TextView lawyersLetter;
    @BindView(R.id.photoHint)
    TextView photoHint;
    @BindView(R.id.photoRecyclerView)
    RecyclerView photoRecyclerView;
    @BindView(R.id.remindTimeHint)
    TextView remindTimeHint;
    @BindView(R.id.remindTime)
    TextView remindTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;

    /**
     * Taken from the intent with a default of true, so only an explicit false hides the edit
     * button.
     */
    private boolean isEdit;
    private String urgeId = "";
    private String phones = "";
    private String names = "";
    private String houseName = "";
    /**
     * The last record received from the presenter; it stays null until the first successful load,
     * and onForward posts whatever it holds.
     */
    private UrgeBean bean;

    /**
     * Items are image locations that Glide loads straight into each cell.
     */
    private BaseQuickAdapter<String, BaseViewHolder> photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public UrgeDetailPresenter initPresenter() {
        return new UrgeDetailPresenter(this);
    }

    @Override
    protected void initView() {
        // Registration is needed for onRefrsh to receive events, and it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        setTitle("催费详情");
        isEdit = getIntent().getBooleanExtra("isEdit", true);
        if (isEdit) {
            showForwardView("编辑", true);
            showForwardViewColor(getResources().getColor(R.color.them_jk_red));
        }
        showBackwardViewIco(R.drawable.back_image);
        urgeId = getIntent().getStringExtra("urgeId");
        phones = getIntent().getStringExtra("phone");
        names = getIntent().getStringExtra("name");
        houseName = getIntent().getStringExtra("houseName");
        // The name and house name share one text view, separated by three spaces.
        name.setText(names + "   " + houseName);
        UIUtils.showLoadingProgressDialog(this, "加载中");
        // The request is asynchronous; the result arrives in getUrgeDetailNext or
        // getUrgeDetailError.
        presenter.getUrgeDetail(urgeId);
        photoAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_item_photo) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView imageView = (ImageView) helper.itemView.findViewById(R.id.img);
                ImageView imageView1 = (ImageView) helper.itemView.findViewById(R.id.img1);
                ImageView imageView2 = (ImageView) helper.itemView.findViewById(R.id.delete);
                // Hiding the delete icon and the second image makes this grid display-only, unlike
                // an editing grid built on the same item layout.
                imageView2.setVisibility(View.GONE);
                imageView1.setVisibility(View.GONE);
                Glide.with(UrgeDetailActivity.this).load(item).into(imageView);
            }
        };
        // Three photos per row.
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoRecyclerView.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The data is copied into a new list, so the pager gets its own list even if
                // setNewData later replaces the adapter's data.
                List<String> items = new ArrayList<>();
                items.addAll(photoAdapter.getData());
                ImagePagerActivity.startActivity(UrgeDetailActivity.this, items, position);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_urge_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // This clears every sticky event on the default bus, not just the record posted in
        // onForward.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrsh(EventBusBean bean) {
        // Only events whose type is exactly "refrsh" trigger a reload of the same urgeId.
        if ("refrsh".equals(bean.getEventType())) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "0");
            UIUtils.showLoadingProgressDialog(this, "加载中");
            presenter.getUrgeDetail(urgeId);
        }
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void onForward(View v) {
        super.onForward(v);
        // The bus keeps a sticky event and delivers it to subscribers that register later, so the
        // screen opened on the next line can still receive the record.
        EventBusBean bean = new EventBusBean("urge", this.bean);
        EventBus.getDefault().postSticky(bean);
        // The phone number is read from the intent again rather than from the phones field, which
        // holds the same extra.
        EditUrgeActivity.startActivity(this, false, getIntent().getStringExtra("phone"), names, houseName);
    }

    @Override
    public void getUrgeDetailNext(UrgeBean bean) {
        // Any exception while filling the views is only logged, which can leave the screen partly
        // filled.
        try {
            // The dialog is closed first, so it is dismissed even if a later step throws.
            UIUtils.cancelProgressDialog();
            this.bean = bean;
            phone.setText(phones);
            // Only a positive amount uses the formatted string; for example, 0 or -12.5 both show
            // the fixed text ending in 0.00.
            if (bean.getArrearsAmount() > 0) {
                amount.setText("欠费金额：¥" + bean.getArrearsAmountStr());
            } else {
                amount.setText("欠费金额：¥ 0.00");
            }
            time.setText(bean.getCreateTime());
            goods.setText(bean.getOperatorUserName());
            platform.setText(bean.getDunningTypeText());
            way.setText(bean.getDunningResult());
            next.setText(bean.getNextStep());
            // Types below 5 (for example 3) show the reminder row and hide the photos; 5 and above
            // hide the reminder row and show the photo grid.
            if (bean.getDunningType() < 5) {
                rlTime.setVisibility(View.VISIBLE);
                photoHint.setVisibility(View.GONE);
                photoRecyclerView.setVisibility(View.GONE);
                // When remindType is null or empty, none of the reminder views are changed and
                // they keep their layout state.
                if (!TextUtils.isEmpty(bean.getRemindType())) {
                    String remindType = bean.getRemindType();
                    urgeHint.setVisibility(View.VISIBLE);
                    urge.setVisibility(View.VISIBLE);
                    // Cases "1" to "3" hide the separate remind-time views and show the reminder
                    // time inside urge under a per-type label; any other value hides the urge row
                    // as well.
                    switch (remindType) {
                        case "1":
                            //律师函
                            remindTimeHint.setVisibility(View.GONE);
                            remindTime.setVisibility(View.GONE);
                            urgeHint.setText("律师函");
                            urge.setText("提醒时间：" + bean.getRemindTime());
                            break;
                        case "2":
                            //催费函
                            remindTimeHint.setVisibility(View.GONE);
                            remindTime.setVisibility(View.GONE);
                            urgeHint.setText("催费函");
                            urge.setText("提醒时间：" + bean.getRemindTime());
                            break;
                        case "3":
                            //预约缴费
                            remindTimeHint.setVisibility(View.GONE);
                            remindTime.setVisibility(View.GONE);
                            urgeHint.setText("预约缴费");
                            urge.setText("提醒时间：" + bean.getRemindTime());
                            break;
                        default:
                            remindTimeHint.setVisibility(View.GONE);
                            remindTime.setVisibility(View.GONE);
                            urgeHint.setVisibility(View.GONE);
                            urge.setVisibility(View.GONE);
                            break;
                    }
                }
            } else {
                rlTime.setVisibility(View.GONE);
                photoHint.setVisibility(View.VISIBLE);
                photoRecyclerView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getLetterPicture())) {
                    Log.i("wjx", bean.getLetterPicture());
                    // The field holds several images joined by "&&"; for example, "a.jpg&&b.jpg"
                    // yields two grid items.
                    List<String> strings = Arrays.asList(bean.getLetterPicture().split("&&"));
                    photoAdapter.setNewData(strings);
                    Log.i("wjx", photoAdapter.getData().size() + "设置之后");
                }
            }
        } catch (Exception e) {
            Log.e("wjx", "getUrgeDetailNext", e);
        }
    }

    @Override
    public void getUrgeDetailError(String error) {
        // The error path also dismisses the loading dialog, then shows the message as a toast.
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, error);
    }
}
