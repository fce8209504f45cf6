/*
 * Shows a menu of manager functions. The function entries passed in the intent are grouped into
 * titled sections, and each section is a row holding a three-column grid of icons. initData reads
 * the extra, sorts the entries into sections by plate code and hands the sections to the outer
 * adapter. The outer adapter builds one child adapter per row through getChildAdapter. Every child
 * adapter registers this activity as its click listener, so grid taps reach onItemClick, which
 * picks the screen to open from the entry's code. One entry first asks the server whether the
 * user's project has equipment.
 */
package com.bradedex.housekeeper.ui.activity.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.LackHousingActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.bradedex.housekeeper.manager.bean.ManagerFunctionNewBean;
import com.bradedex.housekeeper.manager.facedoorhttp.FaceDoorHttpMethods;
import com.bradedex.housekeeper.manager.facedoorhttp.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.manager.facedoorhttp.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.manager.ui.BirthdayReminderActivity;
import com.bradedex.housekeeper.manager.ui.ListenStatisticsActivity;
import com.bradedex.housekeeper.manager.ui.ProjectListActivity;
import com.bradedex.housekeeper.manager.ui.facedoor.FaceDoorProjectListActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.LawsuitListActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.ManagerAuditListActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.ManagerTaskListActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.SupervisionSelectListActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.UrgeNewListActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.UrgeOverViewActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.VipOverViewActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.messageAlert.ProjectTaskCompletionRateActivity;
import com.bradedex.housekeeper.ui.activity.vip.VipAuditListActivity;
import com.bradedex.housekeeper.ui.activity.vip.VipMyClientActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public class ManagerFunctionActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Outer adapter: one item per non-empty section, created in initAdapter and filled in
     * initData.
     */
    private BaseQuickAdapter<ManagerFunctionNewBean, BaseViewHolder> adapter;
    /**
     * Entries read back from the "bean" extra. Only initData uses them.
     */
    private List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> childListBean;

    /**
     * A null or empty list shows the "该模块内暂无功能" toast instead of launching, so the screen never
     * opens with nothing to show. A non-empty list travels as a Serializable extra under "bean".
     */
    public static void startActivity(Context context, List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> childListBean) {
        if (childListBean != null && childListBean.size() > 0) {
            Intent intent = new Intent(context, ManagerFunctionActivity.class);
            intent.putExtra("bean", (Serializable) childListBean);
            context.startActivity(intent);
        } else {
            ToastUtil.toast(context, "该模块内暂无功能");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills recyclerView, which initAdapter sets its layout manager and adapter on.
        ButterKnife.bind(this);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_manager_function;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // Closes the screen when the back icon is pressed.
        finish();
    }

    @Override
    protected void initView() {
        setTitle("管家业务");
        showBackwardViewIco(R.drawable.back_image);
        // initAdapter must run before initData, because initData calls setNewData on the adapter
        // field that initAdapter creates. In the reverse order that field would still be null.
        initAdapter();
        initData();
    }

    private void initData() {
        // The key must match the one used in startActivity. The loop below expects a non-null
        // list, which startActivity guarantees when the screen is opened through it.
        childListBean = (List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean>) getIntent().getSerializableExtra("bean");
        Log.e("zq", new Gson().toJson(childListBean));
        List<ManagerFunctionNewBean> newBeans = new ArrayList<>();
        List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> vip = new ArrayList<>();
        List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> rushHousing = new ArrayList<>();
        List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> loyalty = new ArrayList<>();
        List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> headline = new ArrayList<>();
        List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> Manage = new ArrayList<>();
        List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> report = new ArrayList<>();
        for (LoginInfo.AppListBean.ChildListBeanX.ChildListBean bean : childListBean) {

            // group the functions by plate code into sections
            switch (bean.getPlateCode()) {

                case "2-13-0-0":
                case "2-13-0-1": //OA审核
                case "2-13-0-2": //VIP总览
                    vip.add(bean);
                    break;
                case "2-13-1-0": //催费管家
                case "2-13-1-1": //诉讼专员
                case "2-13-1-2": //缺房专员
                case "2-13-1-3":
                    rushHousing.add(bean);
                    break;
                case "2-13-2-0":
                case "2-13-2-1": //客户关怀
                case "2-13-2-2":
                    loyalty.add(bean);
                    break;
                case "2-13-3-0":
                    headline.add(bean);
                    break;

                case "2-13-4-0": //督导
                case "2-13-4-1": //管理
                case "2-13-4-2": //管理
                    Manage.add(bean);
                    break;

                case "2-13-5-0":
                case "2-13-5-1":
                    report.add(bean);
                    break;
            }
        }

        // Sections are added in this fixed order whatever the input order is, and empty ones are
        // skipped. For example, input codes "2-13-5-0" then "2-13-1-2" give two rows: "催费" first,
        // then "报表".
        if (vip.size() > 0) {
            newBeans.add(new ManagerFunctionNewBean("VIP", vip));
        }
        if (rushHousing.size() > 0) {
            newBeans.add(new ManagerFunctionNewBean("催费", rushHousing));
        }
        if (loyalty.size() > 0) {
            newBeans.add(new ManagerFunctionNewBean("业主粘度", loyalty));
        }
        if (headline.size() > 0) {
            newBeans.add(new ManagerFunctionNewBean("聆听", headline));
        }
        if (Manage.size() > 0) {
            newBeans.add(new ManagerFunctionNewBean("管理", Manage));
        }

        if (report.size() > 0) {
            newBeans.add(new ManagerFunctionNewBean("报表", report));
        }
        // Hands the section list to the outer adapter, which binds each section through convert
        // below.
        adapter.setNewData(newBeans);
    }


    private void initAdapter() {
        // Each outer row shows a section title above a nested grid of that section's entries.
        adapter = new BaseQuickAdapter<ManagerFunctionNewBean, BaseViewHolder>(R.layout.list_item_manager_function_title) {

            @Override
            protected void convert(BaseViewHolder helper, ManagerFunctionNewBean item) {

                View view = helper.itemView;
                TextView title = view.findViewById(R.id.title);
                RecyclerView recyclerList = view.findViewById(R.id.recycler_view);


                // A new three-column layout manager and a new child adapter are set on every bind.
                // This way a recycled row always shows the entries of the section it is now bound
                // to.
                recyclerList.setLayoutManager(new GridLayoutManager(ManagerFunctionActivity.this, 3));
                recyclerList.setAdapter(getChildAdapter(item));

                title.setText(item.getTitle());
            }
        };

        // The sections stack vertically, one full-width row each.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);


    }

    /**
     * Only the child adapters register this listener, so getItem returns a single function entry,
     * never a section. The entry's plate code selects the screen. For example, "2-13-1-2" opens
     * LackHousingActivity with isRush set to true.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LoginInfo.AppListBean.ChildListBeanX.ChildListBean item = (LoginInfo.AppListBean.ChildListBeanX.ChildListBean) adapter.getItem(position);

        switch (item.getPlateCode()) {
            case "2-13-0-0": //VIP我的客户

                startActivity(new Intent(this, VipMyClientActivity.class));
                break;
            case "2-13-0-1": //OA审核

                startActivity(new Intent(this, VipAuditListActivity.class));
                break;
            case "2-13-0-2": //VIP总览

                startActivity(new Intent(this, VipOverViewActivity.class));
                break;
            case "2-13-1-0": //催费列表

                startActivity(new Intent(this, UrgeNewListActivity.class));
                break;
            case "2-13-1-1": //诉讼
                startActivity(new Intent(this, LawsuitListActivity.class));
                break;
            case "2-13-1-2": //追缺房
                Intent intent = new Intent(this, LackHousingActivity.class);
                // Extra read by LackHousingActivity under the key "isRush".
                intent.putExtra("isRush", true);
                startActivity(intent);
                break;

            case "2-13-1-3":
                startActivity(new Intent(this, UrgeOverViewActivity.class));
                break;
            case "2-13-2-0": //项目专员
                startActivity(new Intent(this, ProjectListActivity.class));

                break;
            case "2-13-2-1": //客户关怀

                startActivity(new Intent(this, BirthdayReminderActivity.class));

                break;
            case "2-13-2-2":

                // This entry does not open a screen directly. It waits for the server check in
                // isEquipment.
                isEquipment();

                break;
            case "2-13-3-0": //聆听
                startActivity(new Intent(this, ListenStatisticsActivity.class));

                break;
            case "2-13-4-0": //督导选择
                startActivity(new Intent(this, SupervisionSelectListActivity.class));

                break;
            case "2-13-4-1": //督导管理
                startActivity(new Intent(this, ManagerTaskListActivity.class));

                break;
            case "2-13-4-2": //OA审核
                startActivity(new Intent(this, ManagerAuditListActivity.class));

                break;

            case "2-13-5-0":

                ProjectTaskCompletionRateActivity.startActivity(this, 3, "");

                break;
            case "2-13-5-1":
                ProjectTaskCompletionRateActivity.startActivity(this, 1, "");

                break;
            case "2-13-5-3":

                break;
        }
    }

    // opens the face door project list only when the user's project has equipment
    private void isEquipment() {


        // A progress dialog is shown before the request, and both callbacks below dismiss it.
        showDialog();

        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<Integer>() {
            @Override
            public void onNext(Integer compileData) {

                dimissDialog();

                // A null result and a count of zero both show the "该功能项目暂未开放" toast. Only a
                // positive count opens FaceDoorProjectListActivity.
                if (compileData != null && compileData > 0) {

                    startActivity(new Intent(ManagerFunctionActivity.this, FaceDoorProjectListActivity.class));


                } else {
                    ToastUtil.toast(activity, "该功能项目暂未开放");
                }

            }

            @Override
            public void onError(String code, String errStr) {
                // A failed request shows the same toast as a zero count, so the user sees the same
                // message either way.
                ToastUtil.toast(activity, "该功能项目暂未开放");
                dimissDialog();
            }
        };

        Map<String, String> stringMap = new HashMap<>();
        // The project id sent is the logged-in user's left org id.
        stringMap.put("projectId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        // The listener is wrapped in a ReportProgressSubscriber, which delivers the result to
        // onNext or onError above.
        FaceDoorHttpMethods.getInstance().isEquipment(new ReportProgressSubscriber<>(onNextListener, this), stringMap);

    }

    /**
     * Builds a new adapter over one section's entries. Registering this activity as its click
     * listener is what routes grid taps to onItemClick.
     */
    public BaseQuickAdapter getChildAdapter(ManagerFunctionNewBean manager) {
        BaseQuickAdapter<LoginInfo.AppListBean.ChildListBeanX.ChildListBean, BaseViewHolder> adapter = new BaseQuickAdapter<LoginInfo.AppListBean.ChildListBeanX.ChildListBean, BaseViewHolder>(R.layout.list_item_manager_function) {

            @Override
            protected void convert(BaseViewHolder helper, LoginInfo.AppListBean.ChildListBeanX.ChildListBean item) {

                View view = helper.itemView;
                ImageView ivHead = view.findViewById(R.id.img);
                TextView title = view.findViewById(R.id.title);


                title.setText(item.getNameX());
                // The icon is loaded only when an image URL is present, with a transparent
                // drawable as placeholder. When the URL is empty, the ImageView is left unchanged.
                if (!TextUtils.isEmpty(item.getImg())) {
                    UiUtils.loadingImage(item.getImg(), ivHead, R.drawable.transparent);
                }
            }
        };

        adapter.setOnItemClickListener(this);
        adapter.setNewData(manager.getBeanList());
        return adapter;

    }


}
