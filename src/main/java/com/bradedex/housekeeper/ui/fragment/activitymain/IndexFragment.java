/*
 * The workbench tab. It shows the menu tree that the server sent with the login (LoginInfo.appList,
 * kept under the "workBench" preference): the first group's entries in the top strip and every
 * group as a titled four-column grid. A tap on an entry opens the module of its plateCode, handing
 * the module its second-level menu.
 */
package com.bradedex.housekeeper.ui.fragment.activitymain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseFragment;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.ui.adapter.WorkBenchTopAdapter;
import com.bradedex.housekeeper.saas.report.view.ShanShapeView;
import com.bradedex.housekeeper.ui.adapter.WorkbeanchAdapter;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.utils.PreferencesUtils;

/**
 * 工作台
 */
public class IndexFragment extends BaseFragment {
    TextView textTitle;
    RelativeLayout rl;
    RecyclerView rvWorkbenchTop;
    ShanShapeView ShanShapeView;
    RecyclerView recyclerView;
    TextView tvBlank;
    ImageView ivScan;

    private List<LoginInfo.AppListBean> appList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        textTitle.setText(CommonlyUtils.getUserInfo(getActivity()).getLeftOrgName());
        String json = PreferencesUtils.getString(getActivity(), "workBench");
        LoginInfo info = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, LoginInfo.class);
        if (info != null && info.getAppList() != null) {
            appList = info.getAppList();
        }
        tvBlank.setVisibility(appList.isEmpty() ? View.VISIBLE : View.GONE);

        final List<LoginInfo.AppListBean.ChildListBeanX> top = appList.isEmpty()
                ? new ArrayList<LoginInfo.AppListBean.ChildListBeanX>() : appList.get(0).getChildList();
        WorkBenchTopAdapter topAdapter = new WorkBenchTopAdapter(getActivity(), top);
        topAdapter.setListener(new WorkBenchTopAdapter.OnTopClickListener() {
            @Override
            public void OnTopClickListener(int position) {
                openModule(getActivity(), top.get(position));
            }
        });
        rvWorkbenchTop.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvWorkbenchTop.setAdapter(topAdapter);

        WorkbeanchAdapter adapter = new WorkbeanchAdapter(getActivity());
        adapter.setItemClickInterfaceListener(new WorkbeanchAdapter.ItemClickInterfaceListener() {
            @Override
            public void click(int position, int parentPosition) {
                openModule(getActivity(), appList.get(parentPosition).getChildList().get(position));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.addAll(appList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // back from the project switcher: show the project now chosen
        if (textTitle != null) {
            textTitle.setText(CommonlyUtils.getUserInfo(getActivity()).getLeftOrgName());
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_workbench_text_title:
                // the title is the current project: tapping it opens the project switcher
                Intent switcher = new Intent(getActivity(), com.bradedex.housekeeper.ui.activity.RegisterFirmActivity.class);
                switcher.putExtra("firmSelect", "1");
                switcher.putExtra("flag", "4");
                startActivity(switcher);
                break;
            case R.id.ivScan:
            default:
                break;
        }
    }

    /**
     * Opens the module of a first-level menu entry by its plateCode, with its second-level entries.
     * Returns false, after telling the user, for a code whose module is not in this build.
     */
    public static boolean openModule(Context context, LoginInfo.AppListBean.ChildListBeanX bean) {
        Serializable children = (Serializable) bean.getChildList();
        Intent intent = null;
        switch (bean.getPlateCode()) {
            // 1-8 guard patrol
            case "1-8":
                // the patrol home shows the buttons of the children the server sends
                com.bradedex.housekeeper.patrol.ui.NewPatrolActivity.startActivity(context, bean.getChildList());
                return true;

            // 2-4 attendance
            case "2-4":
                intent = new Intent(context, com.bradedex.housekeeper.housemanger.ui.activity.attendance.EmployeesAttendanceActivity.class);
                break;

            // 2-8 decoration
            case "2-8":
                intent = new Intent(context, com.bradedex.housekeeper.decoration.ui.activity.DecorationManagerActivity.class);
                break;

            // 2-13 manager functions

            // 3-0 house manager
            case "3-0":
                intent = new Intent(context, com.bradedex.housekeeper.housemanger.ui.activity.HousingManagerActivity1.class);
                break;

            // 3-4 exams
            case "3-4":
                intent = new Intent(context, com.bradedex.housekeeper.ui.activity.exam.ExamManagerActivity.class);
                break;

            // 5-1 value-added services
            case "5-1":
                // AddValueServiceActivity reads its entries from "mOtherServiceList"
                intent = new Intent(context, com.bradedex.housekeeper.jyqf.ui.activity.AddValueServiceActivity.class);
                intent.putExtra("mOtherServiceList", children);
                break;

            // Entries with no menu code in the first commit take the next free code of their group
            // (README lists them).
            // Report and repair (1-9), report look-up (1-16), work pool (1-17)
            case "1-9":
                intent = new Intent(context, com.bradedex.housekeeper.report.ui.activity.ReprotIndexActivity.class);
                break;
            case "1-16":
                intent = new Intent(context, com.bradedex.housekeeper.report.ui.activity.ReportFindActivity.class);
                break;
            case "1-17":
                intent = new Intent(context, com.bradedex.housekeeper.report.ui.activity.WorkPoolListActivity.class);
                break;

            // Equipment inspection (1-10)
            case "1-10":
                intent = new Intent(context, com.bradedex.housekeeper.sbxj.view.SbxjMainActivity.class);
                break;

            // Quality inspection (1-11)
            case "1-11":
                intent = new Intent(context, com.bradedex.housekeeper.pzxj.activity.SignInActivity.class);
                break;

            // Emergency drill (1-12)
            case "1-12":
                intent = new Intent(context, com.bradedex.housekeeper.manoeuvre.ui.ManoeuvreTodoActivity.class);
                break;
            case "1-18":
                // the dispatch screen works on the user's pending dispatch step, looked up first
                com.bradedex.housekeeper.manoeuvre.ui.DispatchInspectActivity.start(context);
                return true;

            // Takeover inspection (1-13)
            case "1-13":
                if (context instanceof android.app.Activity) {
                    com.bradedex.cjcy.activity.UndertakeActivity.toActivity((android.app.Activity) context);
                    return true;
                }
                break;

            // Cloud monitoring (1-14)
            case "1-14":
                intent = new Intent(context, com.bradedex.housekeeper.ui.activity.MonitoringActivity.class);
                break;

            // Building-waste inspection (1-15)
            case "1-15":
                intent = new Intent(context, com.bradedex.housekeeper.jzxj.ui.BuildSlagIndexActivity.class);
                break;

            // LED release (3-16)
            case "3-16":
                intent = new Intent(context, com.bradedex.housekeeper.led.ui.activity.LedReleaseActivity.class);
                break;

            // People records (2-14), experience codes (3-5)
            case "2-14":
                intent = new Intent(context, com.bradedex.housekeeper.ui.activity.people.PeopleListActivity.class);
                break;
            case "3-5":
                intent = new Intent(context, com.bradedex.housekeeper.ui.activity.HealthTryActivity.class);
                break;

            // SaaS workbench (2-15), patrol (2-16), equipment (2-17), handover room (2-18)
            case "2-15":
                // the SaaS workbench home, headed by its entries 2-15-x
                intent = new Intent(context, com.bradedex.housekeeper.saas.report.ui.activity.WorkBenchActivity.class);
                break;
            case "2-15-0":
                intent = new Intent(context, com.bradedex.housekeeper.saas.report.ui.activity.virtual.VirtualReportActivity.class);
                break;
            case "2-15-1":
                intent = new Intent(context, com.bradedex.housekeeper.saas.report.ui.activity.fragmentmsg.PayReturnVisitActivity.class);
                break;
            case "2-15-2":
                intent = new Intent(context, com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.GrabSingleActivity.class);
                break;
            case "2-15-3":
                intent = new Intent(context, com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ReportSearchActivity.class);
                break;
            case "2-15-4":
                intent = new Intent(context, com.bradedex.housekeeper.saas.report.ui.activity.WorkOrderPoolActivity.class);
                break;
            case "2-15-5":
                intent = new Intent(context, com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ContactsActivity.class);
                break;
            case "2-15-6":
                intent = new Intent(context, com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ReportCommitActivity.class);
                break;
            case "2-15-7":
                intent = new Intent(context, com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.QualityInspectionActivity.class);
                break;
            case "2-15-8":
                intent = new Intent(context, com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.FileUploadingActivity.class);
                break;
            case "2-15-9":
                intent = new Intent(context, com.bradedex.housekeeper.saas.report.ui.activity.WorkScenesActivity.class);
                break;
            case "2-16":
                intent = new Intent(context, com.bradedex.housekeeper.saas.patrol.ui.activity.PatrolActivity.class);
                break;
            case "2-17":
                // the equipment home: the stand book, from which a device's daily patrol and meter readings open
                intent = new Intent(context, com.bradedex.housekeeper.saas.equipment.ui.activity.StandBookActivity.class);
                break;
            case "2-18":
                intent = new Intent(context, com.bradedex.housekeeper.saas.handoverroom.ui.activity.HandoverRoomActivity.class);
                break;
            case "2-25":
                // adding a device's ID: the card read by the reader, then the device it is linked to
                intent = new Intent(context, com.bradedex.housekeeper.saas.equipment.ui.activity.AddIDActivity.class);
                break;
            case "2-26":
                // the devices' ID links, removed by ticking
                intent = new Intent(context, com.bradedex.housekeeper.saas.equipment.ui.activity.LinkSetActivity.class);
                break;
            case "2-28":
                // the report system's messages (no opener in the tree)
                intent = new Intent(context, com.bradedex.housekeeper.saas.report.ui.activity.fragmentmsg.NewsActivity.class);
                break;

            // Operations (2-19), depot (2-20), staff (2-21)
            case "2-19":
                intent = new Intent(context, com.bradedex.housekeeper.zwmf.ui.index.OperationIndexActivity.class);
                break;
            case "2-20":
                intent = new Intent(context, com.bradedex.housekeeper.zwmf.ui.depot.DepotIndexActivity.class);
                break;
            case "2-21":
                intent = new Intent(context, com.bradedex.housekeeper.zwmf.ui.staff.StaffIndexActivity.class);
                break;

            // Supplier home (2-22), supplier workbench (2-23)
            case "2-22":
                intent = new Intent(context, com.bradedex.housekeeper.environment.ui.supplier.SupplierIndexActivity.class);
                break;
            case "2-23":
                intent = new Intent(context, com.bradedex.housekeeper.environment.ui.supplier.SupplierIndex2Activity.class);
                break;

            // Value-added home with its index, service and mine tabs (5-2)
            case "5-2":
                intent = new Intent(context, com.bradedex.housekeeper.jyqf.ui.JinYueMainActivity.class);
                break;

            // VIP manager (2-24)
            case "2-13":
                // ManagerFunctionActivity sorts the leaf entries (2-13-x-y) into its sections
                intent = new Intent(context, com.bradedex.housekeeper.ui.activity.manager.ManagerFunctionActivity.class);
                intent.putExtra("bean", managerEntries(bean.getChildList()));
                break;
            case "2-24":
                intent = new Intent(context, com.bradedex.housekeeper.ui.activity.vip.VipManagerActivity.class);
                break;
            // Manager H5 page (2-29): the project's inspection tasks and reports, opened through its JS interface
            case "2-29":
                intent = new Intent(context, com.bradedex.housekeeper.manager.ui.MyWebViewActivity.class);
                intent.putExtra("baseUrl", www.jinke.com.library.Config.UrlConfig.getManager() + "template/h5Inspection.html?projectId="
                        + CommonlyUtils.getUserInfo(context).getLeftOrgId());
                intent.putExtra("activity_type", 1);
                break;

            // Home-fitment orders (3-6)
            case "3-6":
                intent = new Intent(context, com.bradedex.housekeeper.housefitment.ui.HouseFitmentFunctionActivity.class);
                break;

            // Project development (3-7)
            case "3-7":
                intent = new Intent(context, com.bradedex.housekeeper.development.activity.DevelopmentHomeActivity.class);
                break;

            // Shop meters (3-11; adding a meter and recharging open from a shop's meter)
            case "3-11":
                intent = new Intent(context, com.bradedex.housekeeper.ammeter.ui.ShopListActivity.class);
                break;
            // Energy meter reading (3-8)
            case "3-8":
                intent = new Intent(context, com.bradedex.housekeeper.energy.ui.EnergyMainActivity.class);
                break;
            // New ammeter (3-9); recharge (3-10) starts from the shop whose meter is recharged
            case "3-9":
                intent = new Intent(context, com.bradedex.housekeeper.ammeter.ui.AddAmmeterActivity.class);
                break;
            case "3-10":
                intent = new Intent(context, com.bradedex.housekeeper.ammeter.ui.ShopListActivity.class);
                break;

            // Service tickets (3-12)
            case "3-12":
                intent = new Intent(context, com.bradedex.housekeeper.fuwu.ui.FuWuExchangeActivity.class);
                break;
            // Shop (3-13), storage orders (3-14), housekeeper fee (3-15)
            case "3-13":
                intent = new Intent(context, com.bradedex.housekeeper.shop.ui.ShopIndexActivity.class);
                break;
            case "3-14":
                intent = new Intent(context, com.bradedex.housekeeper.storage.ui.StorageOrderActivity.class);
                break;
            case "3-15":
                intent = new Intent(context, com.bradedex.housekeeper.fee.activity.BindingAuthorizationActivity.class);
                break;

            // Sign board (3-17)
            case "3-17":
                intent = new Intent(context, ui.SignBoardManagerActivity.class);
                break;

            // Supervision tasks (2-30) and their counts (2-31)
            case "2-30":
                intent = new Intent(context, com.bradedex.housekeeper.manager.ui.urgeNew.SupervisionListActivity.class);
                break;
            case "2-31":
                intent = new Intent(context, com.bradedex.housekeeper.manager.ui.urgeNew.SupervisionNumberActivity.class);
                break;

            // House-manager entries: ID attendance (2-32), payment records (3-18), group SMS (3-19, 3-20;
            // the newer service 3-21, 3-22), keys (3-23), parking (3-24), feedback (3-25), bank cards (3-26),
            // withdrawal messages (3-27)
            case "2-32":
                intent = new Intent(context, com.bradedex.housekeeper.housemanger.ui.activity.identification.IdIndexActivity.class);
                break;
            case "3-18":
                intent = new Intent(context, com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.ChargesActivity.class);
                break;
            case "3-19":
                intent = new Intent(context, com.bradedex.housekeeper.housemanger.ui.activity.short_msg.ShortMessageActivity.class);
                break;
            case "3-20":
                // the older SMS service asks its token first, as the message hub's SMS audit does
                new com.bradedex.housekeeper.utils.TokenBuilder.Builder().tokenUrl(www.jinke.com.library.Config.UrlConfig.getSMS())
                        .key("YOUR_SMS_APP_KEY").loginSession(com.bradedex.housekeeper.applicaption.MyApplication.getSessionId())
                        .mContext(context).putKey("sms_session").listener(new com.bradedex.housekeeper.utils.TokenBuilder.OnTokenListener() {
                            @Override
                            public void onToken(String token) {
                                context.startActivity(new Intent(context, com.bradedex.housekeeper.housemanger.ui.activity.short_msg.SmsManagementActivity.class)
                                        .putExtra("token", token));
                            }

                            @Override
                            public void error() {
                            }
                        }).build().getAppOauth();
                return true;
            case "3-21":
                intent = new Intent(context, com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.ShortMessageActivity.class);
                break;
            case "3-22":
                intent = new Intent(context, com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.SmsManagementNewActivity.class);
                break;
            case "3-23":
                intent = new Intent(context, com.bradedex.housekeeper.housemanger.ui.activity.key.UserKeyManagerActivity.class);
                break;
            case "3-24":
                intent = new Intent(context, com.bradedex.housekeeper.housemanger.ui.activity.car.CarAddressActivity.class);
                break;
            case "3-25":
                intent = new Intent(context, com.bradedex.housekeeper.housemanger.ui.activity.feedback.SuggestionsFeedbackActivity.class);
                break;
            case "3-26":
                intent = new Intent(context, com.bradedex.housekeeper.housemanger.ui.activity.fee.MyBankCardListActivity.class);
                break;
            case "3-27":
                intent = new Intent(context, com.bradedex.housekeeper.housemanger.ui.activity.fee.WithdrawMsgActivity.class);
                break;
            // Visitor check-in (2-33) at the current project, customer relationship (3-28), the project's
            // payment records by house and date (3-29)
            case "2-33":
                com.bradedex.housekeeper.housemanger.ui.activity.identification.ScanCodeAndIdCardActivity.go((android.app.Activity) context,
                        CommonlyUtils.getUserInfo(context).getLeftOrgId(), "", "", "");
                return true;
            case "3-28":
                intent = new Intent(context, com.bradedex.housekeeper.housemanger.ui.activity.customer_relationship.CustomerRelationshipActivity.class);
                break;
            case "3-29":
                www.jinke.com.library.db.UserInfo chargeUser = CommonlyUtils.getUserInfo(context);
                intent = new Intent(context, com.bradedex.housekeeper.housemanger.ui.activity.ChargeRecodeActivity.class);
                intent.putExtra("projectId", chargeUser.getLeftOrgId());
                intent.putExtra("projectName", chargeUser.getLeftOrgName());
                intent.putExtra("createId", chargeUser.getUserId());
                break;

            // Enterprise managers of the current project (5-3)
            case "5-3":
                intent = new Intent(context, com.bradedex.housekeeper.jyqf.ui.activity.EnterpriseManagerActivity.class);
                break;

            // Decoration web page (2-27): the patrol list page of the user's project
            case "2-27":
                www.jinke.com.library.db.UserInfo decorationUser = CommonlyUtils.getUserInfo(context);
                intent = new Intent(context, com.bradedex.housekeeper.ui.activity.decoration.DecorationWebViewActivity.class);
                // the page decodes its url extra once, so the names are encoded twice
                intent.putExtra("url", com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant.decorationWeb
                        + "partolIndex.html?projectId=" + decorationUser.getLeftOrgId() + "&patrolUserId=" + decorationUser.getUserId()
                        + "&patrolUserName=" + android.net.Uri.encode(android.net.Uri.encode(decorationUser.getUserName())) + "&projectName=" + android.net.Uri.encode(android.net.Uri.encode(decorationUser.getLeftOrgName()))
                        + "&patrolPhone=" + decorationUser.getMobile());
                break;

            default:
                break;
        }
        if (intent == null) {
            ToastUtils.showShort(R.string.module_not_open);
            return false;
        }
        intent.putExtra("list", children);
        intent.putExtra("title", bean.getNameX());
        context.startActivity(intent);
        return true;
    }

    /**
     * The manager menu's leaf entries: the server nests them in groups (2-13-0 holds 2-13-0-0 ...).
     */
    private static ArrayList<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> managerEntries(
            List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> groups) {
        ArrayList<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> entries = new ArrayList<>();
        if (groups != null) {
            for (LoginInfo.AppListBean.ChildListBeanX.ChildListBean group : groups) {
                if (group.getChildList() != null && !group.getChildList().isEmpty()) {
                    entries.addAll(group.getChildList());
                } else {
                    entries.add(group);
                }
            }
        }
        return entries;
    }
}
