/*
 * Runs a form for registering an electricity meter: the user scans a meter code, picks nine
 * attributes from server lists, then submits. Every picker click sets the shared `type` code
 * (1–9), shows a progress dialog and asks the presenter for a list. The matching `...Next`
 * callback fills the one shared adapter and opens a selection dialog. Tapping a row marks it; the
 * confirm click in `onClick` stores that bean in its field and copies its label into the form.
 * `check()` validates the visible texts, `showPassDialog()` asks for confirmation and builds an
 * `AddAmmeterBean` from the stored beans, and `submitNext` moves on to the success screen.
 */
package com.bradedex.housekeeper.ammeter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ammeter.bean.AddAmmeterBean;
import com.bradedex.housekeeper.ammeter.bean.AmmeterClassifyBean;
import com.bradedex.housekeeper.ammeter.bean.AmmeterHouseBean;
import com.bradedex.housekeeper.ammeter.bean.AmmeterModelBean;
import com.bradedex.housekeeper.ammeter.bean.AmmeterSuccessBean;
import com.bradedex.housekeeper.ammeter.bean.CTBean;
import com.bradedex.housekeeper.ammeter.bean.GatewayBean;
import com.bradedex.housekeeper.ammeter.bean.GroupBean;
import com.bradedex.housekeeper.ammeter.bean.PortBean;
import com.bradedex.housekeeper.ammeter.bean.PowerOffRuleBean;
import com.bradedex.housekeeper.ammeter.bean.RemindRuleBean;
import com.bradedex.housekeeper.ammeter.contract.AddAmmeterContract;
import com.bradedex.housekeeper.ammeter.presenter.AddAmmeterPresenter;
import com.bradedex.housekeeper.ammeter.utils.ShowDialogUtils;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housefitment.utils.DialogUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.bean.EventBusBean;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.sbxj.utils.KeyboardStateObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * Acts as the presenter's view, as the item-click listener for the shared picker list, and as a
 * keyboard-visibility listener that hides the submit button while the soft keyboard is up.
 */
public class AddAmmeterActivity extends BaseActivity<AddAmmeterContract.View,AddAmmeterPresenter> implements BaseQuickAdapter.OnItemClickListener, AddAmmeterContract.View, KeyboardStateObserver.OnKeyboardVisibilityListener {


    @BindView(R.id.project)
    TextView project;
    @BindView(R.id.storeNumber)
    TextView storeNumber;
    @BindView(R.id.gateway)
    TextView gateway;
    @BindView(R.id.serialNumber)
    EditText serialNumber;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.serialPort)
    TextView serialPort;
    @BindView(R.id.grouping)
    TextView grouping;
    @BindView(R.id.reading)
    EditText reading;
    @BindView(R.id.classify)
    TextView classify;
    @BindView(R.id.model)
    TextView model;
    @BindView(R.id.proportion)
    TextView proportion;
    @BindView(R.id.balanceRule)
    TextView balanceRule;
    @BindView(R.id.offRule)
    TextView offRule;

    /**
     * Which picker is active: 0 before any picker, then 1 store/house, 2 gateway, 3 port, 4 group,
     * 5 classify, 6 model, 7 CT ratio, 8 balance remind rule, 9 power-off rule. `convert`,
     * `onClick` and `onItemClick` all switch on it, so it must match the list currently in the
     * adapter or the casts there throw ClassCastException.
     */
    private int type = 0;
    /**
     * One adapter serves all nine pickers; its data is swapped with `setNewData` on every
     * response, so items are held as Object and cast by `type`.
     */
    private BaseQuickAdapter<Object, BaseViewHolder> gatewayAdapter;
    /**
     * The beans below hold the row last confirmed in each picker. A later reload uses their ids to
     * re-mark that row as checked. On submit they supply the ids and names sent to the server.
     */
    private GatewayBean gatewayBean;
    private GroupBean groupBean;
    private AmmeterHouseBean.ListBean houseBean;
    private PortBean portBean;
    private AmmeterClassifyBean classifyBean;
    private AmmeterModelBean modelBean;
    private CTBean ctBean;
    private PowerOffRuleBean powerOffRuleBean;
    private RemindRuleBean remindRuleBean;
    /** Row tapped in the open picker, kept until its confirm click. */
    private Object selectedBean;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.llCT)
    LinearLayout llCT;
    @BindView(R.id.submit)
    TextView submit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_ammeter;
    }

    @Override
    public AddAmmeterPresenter initPresenter() {
        return new AddAmmeterPresenter();
    }

    @Override
    protected void initView() {
        setTitle("电表安装");
        showBackwardViewIco(R.drawable.back_image);
        showForwardViewIco(R.drawable.ammeterscan);
        // Registration happens here and unregistration in `onDestroy`, so scan events reach
        // `setCodeData` only while this screen exists.
        EventBus.getDefault().register(this);
        // The project shown is the logged-in user's left organisation, the same id later sent as
        // `projectId` and in the submitted bean.
        project.setText(CommonlyUtils.getUserInfo(this).getLeftOrgName());
        initAdapter();
        // The observer calls back into `onKeyboardShow`/`onKeyboardHide` on this activity.
        new KeyboardStateObserver(this).setKeyboardVisibilityListener(this);
    }

    private void initAdapter() {
        // Each row shows a label and a check mark image. The image is INVISIBLE rather than GONE
        // when unchecked, so the text keeps the same position on every row.
        gatewayAdapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.list_item_ammeter_select) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                TextView textView = helper.itemView.findViewById(R.id.text);
                ImageView img = helper.itemView.findViewById(R.id.img);
                // Each case reads the label getter of the bean type loaded for that picker. With
                // `type` 0 or any unknown value the row is left unbound.
                switch (type) {
                    case 1: {
                        AmmeterHouseBean.ListBean bean = (AmmeterHouseBean.ListBean) item;
                        textView.setText(bean.getHouseName());
                        img.setVisibility(bean.isCheck() ? View.VISIBLE : View.INVISIBLE);
                        break;
                    }
                    case 2: {
                        GatewayBean bean = (GatewayBean) item;
                        textView.setText(bean.getCollectorName());
                        img.setVisibility(bean.isCheck() ? View.VISIBLE : View.INVISIBLE);
                        break;
                    }
                    case 3: {
                        PortBean bean = (PortBean) item;
                        textView.setText(bean.getPotrName());
                        img.setVisibility(bean.isCheck() ? View.VISIBLE : View.INVISIBLE);
                        break;
                    }
                    case 4: {
                        GroupBean bean = (GroupBean) item;
                        textView.setText(bean.getGroupName());
                        img.setVisibility(bean.isCheck() ? View.VISIBLE : View.INVISIBLE);
                        break;
                    }
                    case 5: {
                        AmmeterClassifyBean bean = (AmmeterClassifyBean) item;
                        textView.setText(bean.getMeterType());
                        img.setVisibility(bean.isCheck() ? View.VISIBLE : View.INVISIBLE);
                        break;
                    }
                    case 6: {
                        AmmeterModelBean bean = (AmmeterModelBean) item;
                        textView.setText(bean.getMeterModel());
                        img.setVisibility(bean.isCheck() ? View.VISIBLE : View.INVISIBLE);
                        break;
                    }
                    case 7: {
                        CTBean bean = (CTBean) item;
                        textView.setText(bean.getMeterCtratio());
                        img.setVisibility(bean.isCheck() ? View.VISIBLE : View.INVISIBLE);
                        break;
                    }
                    case 8: {
                        RemindRuleBean bean = (RemindRuleBean) item;
                        textView.setText(bean.getRemindName());
                        img.setVisibility(bean.isCheck() ? View.VISIBLE : View.INVISIBLE);
                        break;
                    }
                    case 9: {
                        PowerOffRuleBean bean = (PowerOffRuleBean) item;
                        textView.setText(bean.getPoweroffName());
                        img.setVisibility(bean.isCheck() ? View.VISIBLE : View.INVISIBLE);
                        break;
                    }
                }
            }
        };
        // Row taps go to `onItemClick` below, which moves the check mark.
        gatewayAdapter.setOnItemClickListener(this);
    }

    /**
     * EventBus subscriber for scan results. Only events whose type is "scan" are handled, and
     * their payload is cast to String.
     */
    @Subscribe
    public void setCodeData(EventBusBean eventBusBean) {
        if ("scan".equals(eventBusBean.getEventType())) {
            // The same scanned string fills both the serial number and the address fields; the
            // user can still edit either before submitting.
            serialNumber.setText((String) eventBusBean.getObject());
            address.setText((String) eventBusBean.getObject());
        }
    }

    /**
     * Confirms the current picker when the clicked view is `submitSelect`: it closes the dialog
     * and stores the tapped row in the field chosen by `type`, then writes its label into the
     * form. If no row was tapped, the stored bean and the text stay as they were.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submitSelect) {
            DialogUtil.dismissDialog();
            switch (type) {
                case 1: {
                    if (selectedBean != null) {
                        houseBean = (AmmeterHouseBean.ListBean) selectedBean;
                    }
                    if (houseBean != null) {
                        storeNumber.setText(houseBean.getHouseName());
                    }
                    break;
                }
                case 2: {
                    if (selectedBean != null) {
                        if (gatewayBean != null && !gatewayBean.getCollectorId().equals(((GatewayBean) selectedBean).getCollectorId())) {
                            portBean = null;
                            serialPort.setText("");
                        }
                        gatewayBean = (GatewayBean) selectedBean;
                    }
                    if (gatewayBean != null) {
                        gateway.setText(gatewayBean.getCollectorName());
                    }
                    break;
                }
                case 3: {
                    if (selectedBean != null) {
                        portBean = (PortBean) selectedBean;
                    }
                    if (portBean != null) {
                        serialPort.setText(portBean.getPotrName());
                    }
                    break;
                }
                case 4: {
                    if (selectedBean != null) {
                        groupBean = (GroupBean) selectedBean;
                    }
                    if (groupBean != null) {
                        grouping.setText(groupBean.getGroupName());
                    }
                    break;
                }
                case 5: {
                    if (selectedBean != null) {
                        classifyBean = (AmmeterClassifyBean) selectedBean;
                    }
                    if (classifyBean != null) {
                        classify.setText(classifyBean.getMeterType());
                    }
                    break;
                }
                case 6: {
                    if (selectedBean != null) {
                        modelBean = (AmmeterModelBean) selectedBean;
                    }
                    if (modelBean != null) {
                        model.setText(modelBean.getMeterModel());
                        // Models with isInduction == 2 use a fixed CT ratio of 1 and hide the CT row
                        if (modelBean.getIsInduction() == 2) {
                            // The fixed CT bean has only a ratio and no `ctratioId`.
                            // `showPassDialog` therefore sends the id only when one is present.
                            ctBean = new CTBean();
                            ctBean.setMeterCtratio("1");
                            proportion.setText(ctBean.getMeterCtratio());
                            proportion.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            llCT.setVisibility(View.GONE);
                            line.setVisibility(View.GONE);
                        } else {
                            // Switching to a model that needs a CT ratio drops any earlier or
                            // fixed ratio and blanks its text. `check()` then blocks submit until
                            // a ratio is picked from the list again.
                            ctBean = null;
                            proportion.setText("");
                            llCT.setVisibility(View.VISIBLE);
                            line.setVisibility(View.VISIBLE);
                            // Restores the arrow drawable removed in the fixed-ratio branch, so
                            // the row looks selectable again.
                            proportion.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.more, 0);
                        }
                    }
                    break;
                }
                case 7: {
                    if (selectedBean != null) {
                        ctBean = (CTBean) selectedBean;
                    }
                    if (ctBean != null) {
                        proportion.setText(ctBean.getMeterCtratio());
                    }
                    break;
                }
                case 8: {
                    if (selectedBean != null) {
                        remindRuleBean = (RemindRuleBean) selectedBean;
                    }
                    if (remindRuleBean != null) {
                        balanceRule.setText(remindRuleBean.getRemindName());
                    }
                    break;
                }
                case 9: {
                    if (selectedBean != null) {
                        powerOffRuleBean = (PowerOffRuleBean) selectedBean;
                    }
                    if (powerOffRuleBean != null) {
                        offRule.setText(powerOffRuleBean.getPoweroffName());
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        startActivity(new Intent(AddAmmeterActivity.this, ScanActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every sticky event on the default bus, not just ones for this screen, before
        // unregistering the subscriber.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Single handler for all picker fields and the submit button. Each picker case sets `type` and
     * starts a presenter request, and the matching `...Next` callback later opens the list.
     */
    @OnClick({R.id.storeNumber, R.id.gateway, R.id.serialPort, R.id.grouping, R.id.classify, R.id.model, R.id.proportion, R.id.balanceRule, R.id.offRule, R.id.submit})
    public void onViewClicked(View view) {
        selectedBean = null;
        // `projectId` is put in every time but is sent only with the store-number and grouping
        // requests. The port request replaces it.
        Map<String,String> params = new HashMap<>();
        params.put("projectId",CommonlyUtils.getUserInfo(this).getLeftOrgId());
        switch (view.getId()) {
            case R.id.storeNumber: {
                UIUtils.showLoadingProgressDialog(this, "加载中。。。");
                presenter.getStoreNumber(params);
                // `type` is set after the request call here but before the others. Either way it
                // is set within this same click, before the response callback runs.
                type = 1;
                break;
            }
            case R.id.gateway: {
                type = 2;
                UIUtils.showLoadingProgressDialog(this, "加载中。。。");
                presenter.getGateway();
                break;
            }
            case R.id.serialPort: {
                // Ports depend on the chosen gateway's `portQuantity`, so a gateway must be picked
                // first or only a toast is shown.
                if (gatewayBean == null) {
                    ToastUtil.toast(this, "请先选择采集器");
                } else {
                    type = 3;
                    UIUtils.showLoadingProgressDialog(this, "加载中。。。");
                    // The port request carries only `portQuantity`, so the project id put in above
                    // is removed.
                    params.clear();
                    params.put("portQuantity", gatewayBean.getPortQuantity());
                    presenter.getSerialPort(params);
                }
                break;
            }
            case R.id.grouping: {
                type = 4;
                UIUtils.showLoadingProgressDialog(this, "加载中。。。");
                presenter.getGrouping(params);
                break;
            }
            case R.id.classify: {
                type = 5;
                UIUtils.showLoadingProgressDialog(this, "加载中。。。");
                presenter.getClassify();
                break;
            }
            case R.id.model: {
                type = 6;
                UIUtils.showLoadingProgressDialog(this, "加载中。。。");
                presenter.getModel();
                break;
            }
            case R.id.proportion: {
                // A model with `isInduction` 2 already has the fixed ratio "1", so the CT picker
                // does not open for it.
                if (modelBean != null && modelBean.getIsInduction() == 2) {
                    return;
                }
                type = 7;
                UIUtils.showLoadingProgressDialog(this, "加载中。。。");
                presenter.getProportion();
                break;
            }
            case R.id.balanceRule: {
                type = 8;
                UIUtils.showLoadingProgressDialog(this, "加载中。。。");
                presenter.getBalanceRule();
                break;
            }
            case R.id.offRule: {
                type = 9;
                UIUtils.showLoadingProgressDialog(this, "加载中。。。");
                presenter.getOffRule();
                break;
            }
            // Submit first runs the text-field checks. Only when they pass is the confirmation
            // dialog shown, and it sends the data.
            case R.id.submit:
                if (check()) {
                    showPassDialog();
                }
                break;
        }
    }


    /**
     * Builds a two-button confirm dialog from the generic `dialog_call` layout, reusing its phone
     * text view as the message. Cancel just closes it; confirm builds and submits the meter.
     */
    private void showPassDialog() {
        View customDialog = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView titleView = customDialog.findViewById(R.id.title);
        TextView phoneView = customDialog.findViewById(R.id.phone);
        TextView cancelView = customDialog.findViewById(R.id.cancel);
        TextView dialView = customDialog.findViewById(R.id.dial);
        titleView.setText("提示");
        dialView.setText("确定");
        phoneView.setText("确定添加？");
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
        // Relies on `check()` having passed. Every non-empty picker text was written only from a
        // non-null bean, so the house, gateway, port, group, classify, model and CT beans read
        // below are set. The gateway has no check of its own, but a port can only be loaded after
        // a gateway was chosen.
        dialView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                UIUtils.showLoadingProgressDialog(AddAmmeterActivity.this, "提交中");
                AddAmmeterBean bean = new AddAmmeterBean();
                bean.setCollectorId(gatewayBean.getCollectorId());
                bean.setCollectorName(gatewayBean.getCollectorName());
                bean.setCtRatio(ctBean.getMeterCtratio());
                // The type id is turned into a String by concatenation, because the bean's setter
                // takes text.
                bean.setTypeId(classifyBean.getTypeId() + "");
                bean.setGroupId(groupBean.getGroupId());
                bean.setGroupName(groupBean.getGroupName());
                // The house id is sent as the houses code, and the owner name and phone also come
                // from the chosen house bean.
                bean.setHousesCode(houseBean.getHouseId());
                bean.setHousesName(houseBean.getHouseName());
                bean.setMeterAddress(address.getText().toString().trim());
                bean.setMeterCode(serialNumber.getText().toString().trim());
                bean.setMeterModel(modelBean.getMeterModel());
                bean.setMeterPort(portBean.getPotrName());
                bean.setModelId(modelBean.getModelId());
                bean.setMeterType(classifyBean.getMeterType());
                bean.setOperatorUserId(CommonlyUtils.getUserInfo(AddAmmeterActivity.this).getUserId());
                bean.setOperatorUserName(CommonlyUtils.getUserInfo(AddAmmeterActivity.this).getName());
                bean.setOwnerName(houseBean.getOwnerName());
                bean.setOwnerPhone(houseBean.getPhone());
                bean.setProjectId(CommonlyUtils.getUserInfo(AddAmmeterActivity.this).getLeftOrgId());
                bean.setProjectName(CommonlyUtils.getUserInfo(AddAmmeterActivity.this).getLeftOrgName());
                bean.setPotrId(portBean.getPotrId());
                // A fixed ratio from a model with `isInduction` 2 has no `ctratioId`, so the id is
                // sent only for ratios picked from the server list.
                if (!TextUtils.isEmpty(ctBean.getCtratioId())) {
                    bean.setCtratioId(ctBean.getCtratioId());
                }
                // The initial reading is sent as trimmed text and may be empty; `check()` does not
                // require it.
                bean.setInitReading(reading.getText().toString().trim());
                // Balance remind and power-off rules are optional: their fields stay unset in the
                // bean when the user never picked one.
                if (powerOffRuleBean != null) {
                    bean.setPoweroffId(powerOffRuleBean.getPoweroffId());
                    bean.setPoweroffName(powerOffRuleBean.getPoweroffName());
                }
                if (remindRuleBean != null) {
                    bean.setRemindId(remindRuleBean.getRemindId());
                    bean.setRemindName(remindRuleBean.getRemindName());
                }
                presenter.submit(bean);
            }
        });
        DialogUtil.customView(this, customDialog);
    }

    /**
     * Checks the required fields in form order and stops at the first empty one with a toast
     * naming it. For example, with a serial number but no store number, only the store toast
     * appears and false is returned. Address, gateway, reading and both rules are not checked
     * here.
     */
    private boolean check() {
        if (TextUtils.isEmpty(serialNumber.getText().toString().trim())) {
            ToastUtil.toast(this, "请先扫描电表编号");
            return false;
        } else if (TextUtils.isEmpty(storeNumber.getText().toString().trim())) {
            ToastUtil.toast(this, "请先选择商铺编号");
            return false;
        } else if (TextUtils.isEmpty(serialPort.getText().toString().trim())) {
            ToastUtil.toast(this, "请先选择串口号");
            return false;
        } else if (TextUtils.isEmpty(grouping.getText().toString().trim())) {
            ToastUtil.toast(this, "请先选择电表分组");
            return false;
        } else if (TextUtils.isEmpty(classify.getText().toString().trim())) {
            ToastUtil.toast(this, "请先选择电表类型");
            return false;
        } else if (TextUtils.isEmpty(model.getText().toString().trim())) {
            ToastUtil.toast(this, "请先选择电表型号");
            return false;
        } else if (TextUtils.isEmpty(proportion.getText().toString().trim())) {
            ToastUtil.toast(this, "请先选择CT变比");
            return false;
        }
        return true;
    }

    /**
     * Opens the house picker only when the response and its list are non-null; otherwise it just
     * clears the progress dialog. The other callbacks below iterate their list without such a
     * guard.
     */
    @Override
    public void getStoreNumberNext(AmmeterHouseBean ammeterHouseBean) {
        UIUtils.cancelProgressDialog();
        if (ammeterHouseBean != null && ammeterHouseBean.getList() != null) {
            List<Object> list = new ArrayList<>();
            for (AmmeterHouseBean.ListBean bean : ammeterHouseBean.getList()) {
                // Rows arrive as fresh objects, so the earlier choice is re-marked by matching
                // `houseId`; the stored bean was set checked in `onItemClick`, so the match gets
                // checked.
                if (houseBean != null) {
                    if (bean.getHouseId().equals(houseBean.getHouseId())) {
                        bean.setCheck(houseBean.isCheck());
                    }
                }
                list.add(bean);
            }
            // Replacing the adapter data here is what makes the later casts in `convert` and
            // `onItemClick` valid for `type` 1.
            gatewayAdapter.setNewData(list);
            // The activity is passed as the dialog's click listener, so the dialog's confirm
            // button reaches `onClick` above.
            ShowDialogUtils.showselectDialog(this, gatewayAdapter, this);
        }
    }

    @Override
    public void getGatewayNext(List<GatewayBean> gatewayBeanList) {
        UIUtils.cancelProgressDialog();
        List<Object> list = new ArrayList<>();
        for (GatewayBean bean : gatewayBeanList) {
            if (gatewayBean != null) {
                if (bean.getCollectorId().equals(gatewayBean.getCollectorId())) {
                    bean.setCheck(gatewayBean.isCheck());
                }
            }
            list.add(bean);
        }
        gatewayAdapter.setNewData(list);
        ShowDialogUtils.showselectDialog(this, gatewayAdapter, this);
    }

    @Override
    public void getSerialPortNext(List<PortBean> portBeans) {
        UIUtils.cancelProgressDialog();
        List<Object> list = new ArrayList<>();
        for (PortBean bean : portBeans) {
            if (portBean != null) {
                if (bean.getPotrId().equals(portBean.getPotrId())) {
                    bean.setCheck(portBean.isCheck());
                }
            }
            list.add(bean);
        }
        gatewayAdapter.setNewData(list);
        ShowDialogUtils.showselectDialog(this, gatewayAdapter, this);
    }

    @Override
    public void getGroupingNext(List<GroupBean> groupBeans) {
        UIUtils.cancelProgressDialog();
        List<Object> list = new ArrayList<>();
        for (GroupBean bean : groupBeans) {
            if (groupBean != null) {
                if (bean.getGroupId().equals(groupBean.getGroupId())) {
                    bean.setCheck(groupBean.isCheck());
                }
            }
            list.add(bean);
        }
        gatewayAdapter.setNewData(list);
        ShowDialogUtils.showselectDialog(this, gatewayAdapter, this);
    }

    @Override
    public void getClassifyNext(List<AmmeterClassifyBean> classifyBeanList) {
        UIUtils.cancelProgressDialog();
        List<Object> list = new ArrayList<>();
        for (AmmeterClassifyBean bean : classifyBeanList) {
            if (classifyBean != null) {
                // Classify rows are matched on `typeId` with ==, unlike the other pickers, which
                // compare ids with `equals`.
                if (bean.getTypeId() == classifyBean.getTypeId()) {
                    bean.setCheck(classifyBean.isCheck());
                }
            }
            list.add(bean);
        }
        gatewayAdapter.setNewData(list);
        ShowDialogUtils.showselectDialog(this, gatewayAdapter, this);
    }

    @Override
    public void getModelNext(List<AmmeterModelBean> ammeterModelBeans) {
        UIUtils.cancelProgressDialog();
        List<Object> list = new ArrayList<>();
        for (AmmeterModelBean bean : ammeterModelBeans) {
            if (modelBean != null) {
                // Re-marks the previously chosen model. The CT handling tied to `isInduction` runs
                // only on confirm in `onClick`, not here.
                if (bean.getModelId().equals(modelBean.getModelId())) {
                    bean.setCheck(modelBean.isCheck());
                }
            }
            list.add(bean);
        }
        gatewayAdapter.setNewData(list);
        ShowDialogUtils.showselectDialog(this, gatewayAdapter, this);
    }

    @Override
    public void getProportionNext(List<CTBean> proportionBeans) {
        UIUtils.cancelProgressDialog();
        List<Object> list = new ArrayList<>();
        for (CTBean bean : proportionBeans) {
            if (ctBean != null) {
                // `equals` is called on each row's `ctratioId` and compared with the stored bean's
                // id. When the stored bean is the fixed ratio from a model with `isInduction` 2,
                // its id is unset.
                if (bean.getCtratioId().equals(ctBean.getCtratioId())) {
                    bean.setCheck(ctBean.isCheck());
                }
            }
            list.add(bean);
        }
        gatewayAdapter.setNewData(list);
        ShowDialogUtils.showselectDialog(this, gatewayAdapter, this);
    }

    @Override
    public void getBalanceRuleNext(List<RemindRuleBean> remindRuleBeans) {
        UIUtils.cancelProgressDialog();
        List<Object> list = new ArrayList<>();
        for (RemindRuleBean bean : remindRuleBeans) {
            if (remindRuleBean != null) {
                if (bean.getRemindId().equals(remindRuleBean.getRemindId())) {
                    bean.setCheck(remindRuleBean.isCheck());
                }
            }
            list.add(bean);
        }
        gatewayAdapter.setNewData(list);
        ShowDialogUtils.showselectDialog(this, gatewayAdapter, this);
    }

    @Override
    public void getOffRuleNext(List<PowerOffRuleBean> powerOffRuleBeans) {
        UIUtils.cancelProgressDialog();
        List<Object> list = new ArrayList<>();
        for (PowerOffRuleBean bean : powerOffRuleBeans) {
            if (powerOffRuleBean != null) {
                if (bean.getPoweroffId().equals(powerOffRuleBean.getPoweroffId())) {
                    bean.setCheck(powerOffRuleBean.isCheck());
                }
            }
            list.add(bean);
        }
        gatewayAdapter.setNewData(list);
        ShowDialogUtils.showselectDialog(this, gatewayAdapter, this);
    }

    /**
     * Shared failure path for all picker requests and the submit. It closes the progress dialog
     * and shows the error text; no picker opens and no field changes.
     */
    @Override
    public void requestError(String error) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, error);
    }

    /**
     * Passes the server result to the success screen and closes this form, so going back does not
     * return to the filled form.
     */
    @Override
    public void submitNext(AmmeterSuccessBean ammeterSuccessBean) {
        UIUtils.cancelProgressDialog();
        AddAmmeterSuccessActivity.startActivity(this,ammeterSuccessBean);
        finish();
    }

    /**
     * Keeps a single check in the current list: every row is cleared, then the tapped row is
     * checked and kept until the confirm click stores it for this picker. Because the stored bean is the adapter's
     * own object, its checked state carries into the next reload's match.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The list is taken from the shared adapter and cast according to `type`, so it must be
        // the data set by the last callback.
        List<Object> list = gatewayAdapter.getData();
        switch (type) {
            case 1: {
                for (int i = 0; i < list.size(); i++) {
                    ((AmmeterHouseBean.ListBean) list.get(i)).setCheck(false);
                }
                ((AmmeterHouseBean.ListBean) adapter.getItem(position)).setCheck(true);
                break;
            }
            case 2: {
                for (int i = 0; i < list.size(); i++) {
                    ((GatewayBean) list.get(i)).setCheck(false);
                }
                ((GatewayBean) adapter.getItem(position)).setCheck(true);
                break;
            }
            case 3: {
                for (int i = 0; i < list.size(); i++) {
                    ((PortBean) list.get(i)).setCheck(false);
                }
                ((PortBean) adapter.getItem(position)).setCheck(true);
                break;
            }
            case 4: {
                for (int i = 0; i < list.size(); i++) {
                    ((GroupBean) list.get(i)).setCheck(false);
                }
                ((GroupBean) adapter.getItem(position)).setCheck(true);
                break;
            }
            case 5: {
                for (int i = 0; i < list.size(); i++) {
                    ((AmmeterClassifyBean) list.get(i)).setCheck(false);
                }
                ((AmmeterClassifyBean) adapter.getItem(position)).setCheck(true);
                break;
            }
            case 6: {
                for (int i = 0; i < list.size(); i++) {
                    ((AmmeterModelBean) list.get(i)).setCheck(false);
                }
                ((AmmeterModelBean) adapter.getItem(position)).setCheck(true);
                break;
            }
            case 7: {
                for (int i = 0; i < list.size(); i++) {
                    ((CTBean) list.get(i)).setCheck(false);
                }
                ((CTBean) adapter.getItem(position)).setCheck(true);
                break;
            }
            case 8: {
                for (int i = 0; i < list.size(); i++) {
                    ((RemindRuleBean) list.get(i)).setCheck(false);
                }
                ((RemindRuleBean) adapter.getItem(position)).setCheck(true);
                break;
            }
            case 9: {
                for (int i = 0; i < list.size(); i++) {
                    ((PowerOffRuleBean) list.get(i)).setCheck(false);
                }
                ((PowerOffRuleBean) adapter.getItem(position)).setCheck(true);
                break;
            }
        }
        selectedBean = adapter.getItem(position);
        // Redraws all rows so the old check mark disappears and the new one shows.
        gatewayAdapter.notifyDataSetChanged();
    }

    /**
     * Hides submit while typing, so the button does not sit above the keyboard; `onKeyboardHide`
     * brings it back.
     */
    @Override
    public void onKeyboardShow() {
        submit.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHide() {
        submit.setVisibility(View.VISIBLE);
    }
}
