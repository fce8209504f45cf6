/*
 * Shows one pending approval item taken from the intent extra "bean", lets the user pass or fail
 * it and write a note, and for some items pick a date range and a count, then posts the verdict to
 * the server. initView registers the listeners and then fills the screen from the bean. The submit
 * button runs check(), which sets statusno, and then request_Submit posts the form with OkGo and
 * closes with RESULT_OK when the server's answer says success. The lower half builds a popup
 * calendar: a ViewFlipper holding three month grids that is rebuilt after every slide animation,
 * moved by arrow clicks or horizontal flings through onTouch and a GestureDetector. Day taps fill
 * the start or end field; the popup's confirm button copies both into startstr, endstr and the
 * times field.
 */
package com.bradedex.housekeeper.environment.ui.demander;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.environment.adapter.CalendarGridViewAdapter;
import com.bradedex.housekeeper.environment.adapter.CoresTextAdapter;
import com.bradedex.housekeeper.environment.bean.EnvironmentBean;
import com.bradedex.housekeeper.environment.bean.ResultBean;
import com.bradedex.housekeeper.environment.bean.ReturnPushInfoListBean;
import com.bradedex.housekeeper.environment.constract.BacklogDetailConstract;
import com.bradedex.housekeeper.environment.presenter.BacklogDetailPersenter;
import com.bradedex.housekeeper.environment.util.CalendarUtil;
import com.bradedex.housekeeper.environment.util.NumberHelper;
import com.bradedex.housekeeper.environment.view.CalendarGridView;
import com.bradedex.housekeeper.environment.view.MyListView;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.utils.Common;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.ToastUtils;

/**
 * Serves as its own presenter view through the callbacks below, and as the touch listener of every
 * calendar grid, which passes events on to mGesture.
 */
public class EnvironmentBacklogDetail_MVPActivity extends BaseActivity<BacklogDetailConstract.View, BacklogDetailPersenter> implements BacklogDetailConstract.View, View.OnTouchListener {
    @BindView(R.id.rb_audit)
    RadioButton rbAudit;
    @BindView(R.id.rb_unaudit)
    RadioButton rbUnaudit;
    @BindView(R.id.rg_audit)
    RadioGroup rgAudit;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sernum)
    TextView sernum;
    @BindView(R.id.guige)
    TextView guige;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.brand)
    TextView brand;
    @BindView(R.id.use)
    TextView use;
    @BindView(R.id.way)
    TextView way;
    @BindView(R.id.rent)
    TextView rent;
    @BindView(R.id.img_name)
    ImageView imgName;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.restrict)
    TextView restrict;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.ways)
    TextView ways;

    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.line5)
    View line5;

    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.rl_pro)
    RelativeLayout rlPro;
    @BindView(R.id.projectname)
    TextView projectname;
    @BindView(R.id.rl_sup)
    RelativeLayout rlSup;
    @BindView(R.id.supplier)
    TextView supplier;
    @BindView(R.id.rl_unit)
    RelativeLayout rlUnit;
    @BindView(R.id.receiveunits)
    TextView receiveunits;
    @BindView(R.id.rl_rece)
    RelativeLayout rlRece;
    @BindView(R.id.receivename)
    TextView receivename;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.arrive)
    TextView arrive;
    @BindView(R.id.waytext)
    TextView waytext;
    @BindView(R.id.receiveunitstext)
    TextView receiveunitstext;
    @BindView(R.id.receivenametext)
    TextView receivenametext;
    @BindView(R.id.rl_way)
    RelativeLayout rlWay;

    @BindView(R.id.area1)
    TextView area1;
    @BindView(R.id.nums)
    TextView nums;
    @BindView(R.id.numtext)
    TextView numtext;
    @BindView(R.id.rl_num)
    RelativeLayout rlNum;
    @BindView(R.id.times)
    TextView times;
    @BindView(R.id.timetext)
    TextView timetext;
    @BindView(R.id.arrivenum)
    TextView arrivenum;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.view9)
    View view9;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.view6)
    View view6;

    @BindView(R.id.textView11)
    TextView textView11;

    @BindView(R.id.note_rl)
    RelativeLayout noteRl;
    @BindView(R.id.textView)
    TextView textView;
    /**
     * Stays -1 until check() runs. It then holds 1 when the first radio child is checked and 0 for
     * any other child, and is sent as the "status" parameter.
     */
    private int statusno = -1;
    @BindView(R.id.myListView)
    MyListView myListView;//耗材列表
    private CoresTextAdapter coresAdapter;//耗材适配器
    /**
     * Loaded in initData and read again by the submit listener and request_Submit, so every submit
     * path depends on initData having filled it.
     */
    EnvironmentBean.DataBean dataBean;
    /**
     * Becomes true only when pledgePost is "1" and the message type is 入库 or 续租. That also reveals
     * the count and time rows, and makes check() require both of them.
     */
    private boolean isneed;
    /**
     * Confirm button inside the calendar popup; it is looked up again and rebound each time
     * showTime builds a new popup.
     */
    TextView submits;

    private Dialog mLoading;
    /**
     * Both stay null until the popup's confirm button copies the chosen start and end text into
     * them. request_Submit sends them as they are.
     */
    private String startstr;
    private String endstr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The presenter is handed this activity as its view, so its results come back through
     * SubmitResultNext and the other callbacks below.
     */
    @Override
    public BacklogDetailPersenter initPresenter() {
        return new BacklogDetailPersenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_environment_backlog_detail__mvp;
    }


    private void initData() {
        // The intent must carry extras with a serializable "bean", because getExtras() is
        // dereferenced directly here.
        dataBean = (EnvironmentBean.DataBean) getIntent().getExtras().getSerializable("bean");

        // The starting hint depends on the bean: pledgePost "1" with operator type 归还 asks for an
        // inspection location, and any other item asks for a note or a rejection reason.
        if (TextUtils.equals(dataBean.getPledgePost(), "1") && TextUtils.equals(dataBean.getOperatorType(), "归还")) {
            note.setHint("请输入验收地点（必填）");
        } else {
            note.setHint("请填写备注信息或审核不通过原因（必填）");
        }
        name.setText(dataBean.getStockName());
        sernum.setText("设备编号：" + dataBean.getStockSerialNumber());
        guige.setText("规格型号：" + dataBean.getStockSpec());
        price.setText("价格：¥" + dataBean.getStockPrice());
        brand.setText("品牌：" + dataBean.getStockBrand());
        use.setText("用途：" + dataBean.getStockPurpose());

        // Switching on a String throws on null, so getFromType must not be null. "1" means
        // purchase. "2" means rent and reveals the rent row with its start–end range. Any other
        // value leaves the way text as the layout has it.
        switch (dataBean.getFromType()) {
            case "1":
                way.setText("入库方式：购买");
                break;
            case "2":
                way.setText("入库方式：租用");
                rent.setVisibility(View.VISIBLE);
                rent.setText("租用时间：" + dataBean.getRentStartTime() + "至" + dataBean.getRentEndTime());
                break;
        }
        coresAdapter = new CoresTextAdapter(this);
        // 耗材列表不为空时才传值
        if (dataBean.getCores() != null) {
            coresAdapter.setData(dataBean.getCores());
        }
        myListView.setAdapter(coresAdapter);
        // getMessageType must be non-null because equals is called on it. Only 入库 gets the "设备"
        // prefix; other types are shown as they are.
        if (dataBean.getMessageType().equals("入库")) {
            ways.setText("设备" + dataBean.getMessageType());
        } else {
            ways.setText(dataBean.getMessageType());
        }
        receivename.setText(dataBean.getStockCreateByName());
        // The operator type picks the label of the person row and whether the receiving-unit row
        // and its divider are shown. Only 出库 reveals them, and 入库 hides the unit row.
        if ("出库".equals(dataBean.getOperatorType())) {
            receivenametext.setText("领用人");
            receiveunits.setText(dataBean.getOutPost());
            rlUnit.setVisibility(View.VISIBLE);
            line5.setVisibility(View.VISIBLE);
        } else if ("入库".equals(dataBean.getOperatorType())) {
            receivenametext.setText("入库人");
            rlUnit.setVisibility(View.GONE);
        } else {
            receivenametext.setText("操作人");
        }
        area.setText(dataBean.getOrganName());
        projectname.setText(dataBean.getProjectName());
        supplier.setText(dataBean.getSupplierName());
        receivename.setText(dataBean.getStockCreateByName());
        // Set again with no condition, so the unit text holds outPost even when its row is hidden.
        receiveunits.setText(dataBean.getOutPost());
        // The isEmpty guard keeps the switch below from running on a null String, which would
        // throw.
        if (!TextUtils.isEmpty(dataBean.getPledgePost())){
            switch (dataBean.getPledgePost()) {
                case "1":
                    if ("入库".equals(dataBean.getMessageType()) || "续租".equals(dataBean.getMessageType())) {
                        rlNum.setVisibility(View.VISIBLE);
                        view9.setVisibility(View.VISIBLE);
                        view7.setVisibility(View.VISIBLE);
                        rlTime.setVisibility(View.VISIBLE);
                        isneed = true;
                    }
                    break;
            }
        }
        // The hint follows the radio choice. Pass drops the "required" wording except in the
        // pledgePost "1" / 归还 case. Fail always says required, which matches check() demanding a
        // note only when statusno is 0.
        rgAudit.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_audit:// 通过
                    if (TextUtils.equals(dataBean.getPledgePost(), "1") && TextUtils.equals(dataBean.getOperatorType(), "归还")) {
                        note.setHint("请输入验收地点（必填）");
                    } else {
                        note.setHint("请填写备注信息或审核不通过原因");
                    }
                    break;
                case R.id.rb_unaudit:// 不通过
                    note.setHint("请填写备注信息或审核不通过原因（必填）");
                    break;
            }
        });
    }

    private void initLitener() {
        // Opens the calendar popup, which is built fresh on every tap.
        times.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindow();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // check() runs first and sets statusno. The inspection-location rule below is an
                // extra gate for pledgePost "1" with 归还 that also applies when the item passes.
                // Like check(), it tests the note after trimming it.
                if (check()) {
                    if (TextUtils.equals(dataBean.getPledgePost(), "1") && TextUtils.equals(dataBean.getOperatorType(), "归还")) {
                        if (TextUtils.isEmpty(note.getText().toString().trim())) {
                            Toast.makeText(EnvironmentBacklogDetail_MVPActivity.this, "请输入验收地点（必填）", Toast.LENGTH_SHORT).show();
                        } else {
                            request_Submit();
                        }
                    } else {
                        request_Submit();
                    }
                }
            }
        });
        note.addTextChangedListener(new TextWatcher() {
            // Holds the text seen by the last onTextChanged call, so afterTextChanged can compare
            // its length with the 255 limit.
            private CharSequence temp;//监听前的文本
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows how many characters remain out of 255. For example, 250 typed
                // characters display "5/255".
                int number = 255 - s.length();
                restrict.setText(number + "/" + 255);
                selectionStart = note.getSelectionStart();
                selectionEnd = note.getSelectionEnd();
                // Once the text passes 255, the range from one character before the cursor up to
                // the selection end is deleted. For example, a 256th character typed at position
                // 256 is removed by delete(255, 256). Setting the text again runs this watcher
                // once more, now on the shorter text.
                if (temp.length() > 255) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    note.setText(s);
                    note.setSelection(tempSelection);
                    Toast.makeText(EnvironmentBacklogDetail_MVPActivity.this, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Returns false after showing a toast at the first rule that fails, and returns true only when
     * every rule holds. It also records the verdict in statusno as a side effect, which
     * request_Submit relies on.
     */
    private boolean check() {
        boolean flag = false;
        // Children are scanned in order and the loop stops at the first checked one. Index 0 maps
        // to 1 (pass) and any later index to 0 (fail).
        for (int i = 0, len = rgAudit.getChildCount(); i < len; i++) {
            // The cast assumes that every child of rgAudit is a RadioButton.
            RadioButton rb = (RadioButton) rgAudit.getChildAt(i);
            if (rb.isChecked()) {
                flag = true;
                if (i == 0) {
                    statusno = 1;

                } else {
                    statusno = 0;
                }
                break;
            }
        }
        // If no button is checked, statusno keeps its previous value, but the method returns false
        // before it matters.
        if (!flag) {
            ToastUtil.toast(EnvironmentBacklogDetail_MVPActivity.this, "请选择审核结果");
            return false;
        }
        // A rejection needs a note that is not blank after trimming. A pass may go through with an
        // empty note, unless the 归还 rule in the submit listener applies.
        if (statusno == 0 && TextUtils.isEmpty(note.getText().toString().trim())) {
            ToastUtil.toast(EnvironmentBacklogDetail_MVPActivity.this, "请填写备注信息或审核不通过原因");
            return false;
        }
        // Items flagged by initData must have a chosen range shown in times, filled by the popup's
        // confirm button, and a count in nums.
        if (isneed) {
            if (TextUtils.isEmpty(times.getText().toString().trim())) {
                ToastUtil.toast(EnvironmentBacklogDetail_MVPActivity.this, "请选择抵岗起止时间");
                return false;
            }
            if (TextUtils.isEmpty(nums.getText().toString().trim())) {
                ToastUtil.toast(EnvironmentBacklogDetail_MVPActivity.this, "请填写抵岗数量只填写数字");
                return false;
            }
        }
        return true;
    }

    /**
     * 将当前用户审核信息结果提交到服务器
     */
    private void request_Submit() {
        // Posts directly with OkGo rather than through the presenter. The note, user id and name,
        // item id, the start and end strings, the count and statusno are sent as form parameters,
        // with caching turned off.
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        OkGo.post(Constant.environment + "appController/project/messageVerify")
                .params("note", note.getText().toString().trim())
                .params("userid", userInfo.getUserId())
                .params("userName", userInfo.getName())
                .params("id", dataBean.getId())
                .params("postStartTime", startstr)
                .params("postEndTime", endstr)
                .params("postNumber", nums.getText().toString().trim())
                .params("status", statusno)//0 审核不通过  1审核通过
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    // Only a body that the server marks successful counts as done: the activity
                    // reports RESULT_OK to its caller and closes. A refusal shows 审核失败 and
                    // keeps the screen open.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The catch covers a body that does not parse and exceptions thrown by the
                        // toast, setResult and finish calls. It shows the shared error layout
                        // instead of closing.
                        try {
                            Log.e("audit", s);
                            ResultBean resultBean = GsonUtils.parseFromJson(s, ResultBean.class);
                            if (resultBean.isSuccess()) {
                                ToastUtil.toast(EnvironmentBacklogDetail_MVPActivity.this, "审核成功");
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtils.show(EnvironmentBacklogDetail_MVPActivity.this, "审核失败");
                            }
                        } catch (Exception e) {
                            showCommonLoadingLayout(2, Common.errorStr);
                            ToastUtils.show(EnvironmentBacklogDetail_MVPActivity.this, "审核失败");
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    // On a network or HTTP failure the activity stays open. The loading dialog is
                    // hidden, the error layout is shown and a network-error toast appears.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("audit", String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(EnvironmentBacklogDetail_MVPActivity.this, "网络错误");
                    }
                });
    }

    /**
     * Listeners are registered before initData fills dataBean. This is fine because they only read
     * it when clicked, after initView has finished.
     */
    @Override
    protected void initView() {
        setTitle("待办审批详情");
        showBackwardViewIco(R.drawable.back_image);
        initLitener();
        initData();
    }


    /**
     * After the base class handles the back action, the activity closes without setting a result.
     */
    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    public void getReturnPushListAndInfoNext(List<ReturnPushInfoListBean> data) {

    }

    @Override
    public void getReturnPushListAndInfoError(String msg, String detailMsg) {

    }

    /**
     * Handles the presenter's submit result. True closes the activity with RESULT_OK like a direct
     * success, and false keeps it open with the error layout and a failure toast.
     */
    @Override
    public void SubmitResultNext(Boolean result) {
        dimissDialog();
        if (result) {
            ToastUtil.toast(EnvironmentBacklogDetail_MVPActivity.this, "审核成功");
            setResult(RESULT_OK);
            finish();
        } else {
            showCommonLoadingLayout(2, Common.errorStr);
            ToastUtils.show(EnvironmentBacklogDetail_MVPActivity.this, "审核失败");
        }
    }

    /**
     * Handles a presenter submit failure the same way as the OkGo onError path.
     */
    @Override
    public void SubmitResultError(String msg, String detailMsg) {
        dimissDialog();
        showCommonLoadingLayout(2, Common.errorStr);
        ToastUtils.show(EnvironmentBacklogDetail_MVPActivity.this, "网络错误");
    }

    @Override
    public void editReadNext(Object data) {

    }

    @Override
    public void editReadNextError(String msg, String detailMsg) {

    }

    /**
     * Every calendar grid uses this listener. mGesture is created in showTime before the popup is
     * shown, so it exists by the time a grid can be touched.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return mGesture.onTouchEvent(motionEvent);
    }

    /**
     * Container inside the popup. generateContetView adds the month flipper and a divider to it.
     */
    private RelativeLayout mCalendarMainLayout; //日历存在的Layout,日历以动画移除和添加的时候需要它
    /**
     * This id is shared by the flipper and all three grids. The divider is placed with
     * RelativeLayout.BELOW against it.
     */
    private static final int CAL_LAYOUT_ID = 55;
    private ViewFlipper viewFlipper;
    GestureDetector mGesture = null;

    private Context mContext = EnvironmentBacklogDetail_MVPActivity.this;
    /**
     * The month currently shown. The prev and next helpers reset it to day 1 of the tracked month,
     * and CreateGirdView derives its three months from it.
     */
    private Calendar calStartDate = Calendar.getInstance();//当前显示的日历
    private GridView currentGridView;
    private CalendarGridViewAdapter currentGridAdapter;
    /**
     * The last day tapped in the calendar. getCalendarStartDate uses it as the starting point when
     * a new popup is built.
     */
    private Calendar calSelected = Calendar.getInstance(); //选择的日期
    private Calendar calToday = Calendar.getInstance(); // 今日
    /**
     * Month is 0-based like Calendar.MONTH. This month and year pair is what the prev and next
     * helpers step through before they write it back into calStartDate.
     */
    private int mMonthViewCurrentMonth = 0; //当前视图月
    private int mMonthViewCurrentYear = 0;  //当前视图年
    /**
     * Applied to calToday and calStartDate so that weeks start on Monday.
     */
    private int iFirstDayOfWeek = Calendar.MONDAY;
    private TextView mDayMessage;
    private ImageView mPreMonthImg;
    private ImageView mNextMonthImg;

    /**
     * Holds the popup that is showing, so the confirm button can dismiss it.
     */
    private PopupWindow pop_micro;
    TextView starttime;
    TextView endtime;
    private GridView firstGridView;
    private CalendarGridViewAdapter firstGridAdapter;
    private GridView lastGridView;
    private CalendarGridViewAdapter lastGridAdapter;

    private Animation slideLeftIn;
    private Animation slideLeftOut;
    private Animation slideRightIn;
    private Animation slideRightOut;

    /**
     * Chosen by tapping the start or end field and true by default, so until the end field is
     * tapped, day taps fill the start field.
     */
    private boolean isStartTime = true;

    /**
     * Pixel and pixel-per-second limits for onFling. Vertical drift over 250 cancels the swipe,
     * and a horizontal move over 120 counts as a swipe. The speed check in onFling uses the same
     * value 200, written inline.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;

    /**
     * Builds a new ViewFlipper on every call. It reloads calStartDate from getCalendarStartDate,
     * fills the flipper through CreateGirdView, then adds the flipper full width with a 1-pixel
     * white divider below it.
     */
    private void generateContetView(RelativeLayout mCalendarMainLayout) {
        viewFlipper = new ViewFlipper(this);
        viewFlipper.setId(CAL_LAYOUT_ID);
        // getCalendarStartDate returns calStartDate itself, so this assignment keeps the same
        // object. Its time is reset to the selected day, or to now.
        calStartDate = getCalendarStartDate();
        CreateGirdView();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        mCalendarMainLayout.addView(viewFlipper, params);
        // This local LinearLayout hides the bound linearLayout field. Its one-pixel height makes
        // it a divider line under the grids.
        LinearLayout linearLayout = new LinearLayout(this);
        RelativeLayout.LayoutParams linearLayoutLP = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, 1);
        linearLayoutLP.addRule(RelativeLayout.BELOW, CAL_LAYOUT_ID);
        linearLayout.setBackgroundColor(Color.WHITE);
        mCalendarMainLayout.addView(linearLayout, linearLayoutLP);
    }

    /**
     * Inflates the calendar layout anew on each call, so every popup starts with empty start and
     * end fields. The starttime and endtime fields are replaced each time.
     */
    protected void showPopupWindow() {
        View contentView = getLayoutInflater().inflate(R.layout.rili, null);
        starttime = (TextView) contentView.findViewById(R.id.starttime);
        endtime = (TextView) contentView.findViewById(R.id.endtime);

        // The two fields work as a toggle. The highlighted background marks which one the next day
        // tap will fill.
        starttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                starttime.setBackgroundResource(R.drawable.cir_time_select);
                endtime.setBackgroundResource(R.drawable.cir_time);
                isStartTime = true;
            }
        });

        endtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isStartTime = false;
                starttime.setBackgroundResource(R.drawable.cir_time);
                endtime.setBackgroundResource(R.drawable.cir_time_select);
            }
        });

        showTime(contentView);
    }

    /**
     * Finishes the popup that showPopupWindow began. View lookups come first because
     * updateStartDateForMonth writes into mDayMessage. The grids, animations and gesture detector
     * are built next, and the window is shown last.
     */
    public void showTime(View view) {
        GridView xingqi = view.findViewById(R.id.xingqi);
        submits = view.findViewById(R.id.submits);
        // Both fields must hold a date before the popup closes. Their text is copied into startstr
        // and endstr, and times shows "start至end", which check() later tests when isneed is set.
        submits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(starttime.getText().toString().trim())) {
                    ToastUtil.singleToast(EnvironmentBacklogDetail_MVPActivity.this, "请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endtime.getText().toString().trim())) {
                    ToastUtil.singleToast(EnvironmentBacklogDetail_MVPActivity.this, "请选择结束时间");
                    return;
                }
                if (pop_micro != null) {
                    pop_micro.dismiss();
                }
                startstr = starttime.getText().toString().trim();
                endstr = endtime.getText().toString().trim();
                times.setText(starttime.getText().toString().trim() + "至" + endtime.getText().toString().trim());
            }
        });
        mDayMessage = view.findViewById(R.id.day_message);
        mCalendarMainLayout = (RelativeLayout) view.findViewById(R.id.calendar_main);
        mPreMonthImg = (ImageView) view.findViewById(R.id.left_img);
        mNextMonthImg = (ImageView) view.findViewById(R.id.right_img);
        mPreMonthImg.setOnClickListener(onPreMonthClickListener);
        mNextMonthImg.setOnClickListener(onNextMonthClickListener);

        // Weekday labels run from Sunday to Saturday in their own GridView above the day grids.
        List<String> week = new ArrayList<>();
        week.add("周日");
        week.add("周一");
        week.add("周二");
        week.add("周三");
        week.add("周四");
        week.add("周五");
        week.add("周六");

        ArrayAdapter<String> strings = new ArrayAdapter<>(this,
                R.layout.xingqiitem, week);
        xingqi.setAdapter(strings);

        // Moves calStartDate to day 1 and records the month and year that the arrow and fling
        // navigation step from.
        getCalendarStartDate();
        updateStartDateForMonth();

        //通过calStartDate中的时间，去生成日历数据
        generateContetView(mCalendarMainLayout);
        // All four slide animations share one listener. When one ends, the three grids are rebuilt
        // around the month that navigation has just set.
        slideLeftIn = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
        slideLeftOut = AnimationUtils.loadAnimation(this, R.anim.slide_left_out);
        slideRightIn = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
        slideRightOut = AnimationUtils.loadAnimation(this, R.anim.slide_right_out);
        slideLeftIn.setAnimationListener(animationListener);
        slideLeftOut.setAnimationListener(animationListener);
        slideRightIn.setAnimationListener(animationListener);
        slideRightOut.setAnimationListener(animationListener);

        //定义手势事件
        mGesture = new GestureDetector(this, new GestureListener());

        // Built with the inflated content view and made focusable, so touches outside or the back
        // key dismiss it.
        pop_micro = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        // 设置Popwindow的背景
        ColorDrawable dw = new ColorDrawable(0x00000000);
        pop_micro.setBackgroundDrawable(dw);
        pop_micro.setFocusable(true);
        getWindowManager().getDefaultDisplay();

        pop_micro = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, 1200,
                true);

        // The activity window is dimmed to half alpha while the popup is open. The dismiss
        // listener puts it back to full alpha.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        pop_micro.setFocusable(true);
        pop_micro.setAnimationStyle(R.style.AnimationPreview);
        pop_micro.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        pop_micro.setAnimationStyle(R.style.AnimationPreview);

        // The popup is anchored to the first child of the activity's content view.
        View rootview = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

        // 在页面底部居中显示日历弹窗
        pop_micro.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * 创建新的GridView
     */
    private void CreateGirdView() {
        //实例化三个界面，分别对应当前时间的前一月，当前月，后一月，避免跳跃滑动
        Calendar calfirstCal = Calendar.getInstance();
        Calendar calnowCal = Calendar.getInstance();
        Calendar callastCal = Calendar.getInstance();

        // Each copy starts from calStartDate, so moving the copies one month back and forward
        // leaves the shared field unchanged.
        calfirstCal.setTime(calStartDate.getTime());
        calnowCal.setTime(calStartDate.getTime());
        callastCal.setTime(calStartDate.getTime());

        //初始化前一月的GridView
        firstGridView = new CalendarGridView(mContext);
        calfirstCal.add(Calendar.MONTH, -1);
        firstGridAdapter = new CalendarGridViewAdapter(
                EnvironmentBacklogDetail_MVPActivity.this, calfirstCal, true); //初始化新的适配器
        firstGridView.setAdapter(firstGridAdapter);
        // All three grids get the same id, the one the divider's BELOW rule points to.
        firstGridView.setId(CAL_LAYOUT_ID);

        //初始化当前月的GridView
        currentGridView = new CalendarGridView(mContext);
        currentGridAdapter = new CalendarGridViewAdapter(
                EnvironmentBacklogDetail_MVPActivity.this, calnowCal, true); //初始化新的适配器
        currentGridView.setAdapter(currentGridAdapter);
        currentGridView.setId(CAL_LAYOUT_ID);

        //初始化后一月的GridView
        lastGridView = new CalendarGridView(mContext);
        callastCal.add(Calendar.MONTH, 1);
        lastGridAdapter = new CalendarGridViewAdapter(
                EnvironmentBacklogDetail_MVPActivity.this, callastCal, true); //初始化新的适配器
        lastGridView.setAdapter(lastGridAdapter);
        lastGridView.setId(CAL_LAYOUT_ID);

        // Touches on any grid go to onTouch and on to the gesture detector, which handles flings
        // and day taps.
        currentGridView.setOnTouchListener(this);
        firstGridView.setOnTouchListener(this);
        lastGridView.setOnTouchListener(this);
        //删除当前的viewFilpper中的所有子对象
        if (viewFlipper.getChildCount() != 0) {
            viewFlipper.removeAllViews();
        }
        // Children are added as current, next, previous. showNext from the current month therefore
        // reaches the next month, and showPrevious wraps round to the last child, the previous
        // month.
        viewFlipper.addView(currentGridView);
        viewFlipper.addView(lastGridView);
        viewFlipper.addView(firstGridView);

        // Adding 1 turns the 0-based Calendar month into 1 to 12 for the header text.
        String strDays = calStartDate.get(Calendar.YEAR) + "-" + NumberHelper.LeftPad_Tow_Zero(calStartDate.get(Calendar.MONTH) + 1);
        mDayMessage.setText(strDays);
    }

    /**
     * 获得日历开始时间
     */
    private Calendar getCalendarStartDate() {
        // Refreshes today's date and week start on every build.
        calToday.setTimeInMillis(System.currentTimeMillis());
        calToday.setFirstDayOfWeek(iFirstDayOfWeek);

        // Starts from now when calSelected holds a zero time, and otherwise from the last tapped
        // day. Either way the week start is set to Monday.
        if (calSelected.getTimeInMillis() == 0) {
            calStartDate.setTimeInMillis(System.currentTimeMillis());
            calStartDate.setFirstDayOfWeek(iFirstDayOfWeek);
        } else {
            calStartDate.setTimeInMillis(calSelected.getTimeInMillis());
            calStartDate.setFirstDayOfWeek(iFirstDayOfWeek);
        }
        return calStartDate;
    }

    /**
     * 显示前一个月
     */
    private void setPrevViewItem() {
        // Steps the tracked month back and wraps at the year boundary. For example, month 0 of
        // year Y becomes month 11 of year Y-1. Only calStartDate changes here; the grids are
        // rebuilt when the slide animation ends.
        mMonthViewCurrentMonth--;
        if (mMonthViewCurrentMonth == -1) {
            mMonthViewCurrentMonth = 11;
            mMonthViewCurrentYear--;
        }
        // Setting day 1 before the month keeps the Calendar from rolling over. For example, day 31
        // carried into a 30-day month would move forward into the following month.
        calStartDate.set(Calendar.DAY_OF_MONTH, 1);
        calStartDate.set(Calendar.MONTH, mMonthViewCurrentMonth);
        calStartDate.set(Calendar.YEAR, mMonthViewCurrentYear);
    }

    /**
     * 显示前一年
     */
    private void setPrevViewItemYears() {
        // Moves one year back and keeps the tracked month, applying the same day-1-first order.
        mMonthViewCurrentYear--;
        calStartDate.set(Calendar.DAY_OF_MONTH, 1);
        calStartDate.set(Calendar.MONTH, mMonthViewCurrentMonth);
        calStartDate.set(Calendar.YEAR, mMonthViewCurrentYear);
    }

    /**
     * 显示后一月
     */
    private void setNextViewItem() {
        // Steps forward and wraps. For example, month 11 of year Y becomes month 0 of year Y+1.
        mMonthViewCurrentMonth++;
        if (mMonthViewCurrentMonth == 12) {
            mMonthViewCurrentMonth = 0;
            mMonthViewCurrentYear++;
        }
        calStartDate.set(Calendar.DAY_OF_MONTH, 1);
        calStartDate.set(Calendar.MONTH, mMonthViewCurrentMonth);
        calStartDate.set(Calendar.YEAR, mMonthViewCurrentYear);
    }

    /**
     * 显示后一年
     */
    private void setNextViewItemYears() {
        // Moves one year forward and keeps the tracked month, applying the same day-1-first order.
        mMonthViewCurrentYear++;
        calStartDate.set(Calendar.DAY_OF_MONTH, 1);
        calStartDate.set(Calendar.MONTH, mMonthViewCurrentMonth);
        calStartDate.set(Calendar.YEAR, mMonthViewCurrentYear);
    }

    /**
     * 更新日历开始日期为当月
     */
    private void updateStartDateForMonth() {
        // Moves to the first of the month before the month and year are recorded, so the header
        // and the navigation state match the month being shown.
        calStartDate.set(Calendar.DATE, 1);
        mMonthViewCurrentMonth = calStartDate.get(Calendar.MONTH);// 得到当前日历显示的月
        mMonthViewCurrentYear = calStartDate.get(Calendar.YEAR);// 得到当前日历显示的年
        new CalendarUtil(calStartDate);

        String strDays = calStartDate.get(Calendar.YEAR) + "-" + NumberHelper.LeftPad_Tow_Zero(calStartDate.get(Calendar.MONTH) + 1);
        mDayMessage.setText(strDays);
        // 开始日期回退到所在周的周一，如显示2月时开始时间类似于1.29,1.30,1.31,2.1这样
        int iDay = calStartDate.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY;
        // DAY_OF_WEEK counts Sunday as 1 and Monday as 2, so a Sunday gives -1, which is changed
        // to 6. For example, a first day on Wednesday (4) gives 2 and moves back two days to
        // Monday, while a Sunday moves back six.
        if (iDay < 0)
            iDay = 6;
        calStartDate.add(Calendar.DAY_OF_WEEK, -iDay);
    }

    /**
     * Rebuilding only at the end of a slide keeps the three grids, previous, current and next,
     * centred on the month the navigation has just moved to.
     */
    Animation.AnimationListener animationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationEnd(Animation animation) {
            CreateGirdView();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }
    };
    /**
     * 上一个月
     */
    private View.OnClickListener onPreMonthClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The animations are set and the flip starts before setPrevViewItem changes the month.
            // The rebuild at animation end then uses the updated calStartDate.
            viewFlipper.setInAnimation(slideRightIn);
            viewFlipper.setOutAnimation(slideRightOut);
            viewFlipper.showPrevious();
            setPrevViewItem();

        }
    };


    /**
     * 下一个月
     */
    private View.OnClickListener onNextMonthClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Mirrors the previous-month handler with left-sliding animations. setNextViewItem
            // moves the month that the rebuild will use.
            viewFlipper.setInAnimation(slideLeftIn);
            viewFlipper.setOutAnimation(slideLeftOut);
            viewFlipper.showNext();
            setNextViewItem();
        }
    };

    /**
     * 继承GestureDetector.SimpleOnGestureListener，监听左右滑动
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // Any exception inside is swallowed and treated as no fling. A vertical drift over
                // 250 pixels is never a month change.
                if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
                    return false;
                // right to left swipe
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > 200) {
                    // A leftward swipe shows the next month. For example, a move from x=400 to
                    // x=250 is 150, over 120, and with horizontal speed 300 it flips forward.
                    viewFlipper.setInAnimation(slideLeftIn);
                    viewFlipper.setOutAnimation(slideLeftOut);
                    viewFlipper.showNext();
                    setNextViewItem();
                    return true;
                } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > 200) {
                    // A rightward swipe of the same size and speed shows the previous month.
                    viewFlipper.setInAnimation(slideRightIn);
                    viewFlipper.setOutAnimation(slideRightOut);
                    viewFlipper.showPrevious();
                    setPrevViewItem();
                    return true;
                }
            } catch (Exception e) {
            }
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent ev) {
            // pointToPosition gives the adapter position under the finger, and the day cell is
            // found as the view with that position plus 5000.
            int gvFlipperId = currentGridView.pointToPosition((int) ev.getX(), (int) ev.getY());

            final LinearLayout linearLayout = (LinearLayout) currentGridView.findViewById(gvFlipperId + 5000); // 日期格的id为位置加5000
            if (linearLayout != null && linearLayout.getTag() != null) {
                // 通知主页面 更新相关数据
                Date clickDate = (Date) linearLayout.getTag();
                // The cell's tag holds its Date. Only cells with a tag are handled, so taps
                // elsewhere change nothing.
                calSelected.setTime(clickDate);
                new CalendarUtil(calSelected);
                String strDays = calSelected.get(Calendar.YEAR) + "-" + NumberHelper.LeftPad_Tow_Zero(calSelected.get(Calendar.MONTH) + 1) + "-" + calSelected.get(Calendar.DAY_OF_MONTH);
                // The text is year, 1-based month and an unpadded day of month. isStartTime
                // decides whether it goes into the start or the end field.
                if (isStartTime) {
                    starttime.setText(strDays);
                } else {
                    endtime.setText(strDays);
                }


                mDayMessage.setText(strDays);
                // All three adapters get the selection, so the highlight stays correct after
                // flipping months. The method returns false whether or not a day was picked.
                currentGridAdapter.setSelectedDate(calSelected);//更新选中状态
                currentGridAdapter.notifyDataSetChanged();
                firstGridAdapter.setSelectedDate(calSelected);//更新选中状态
                firstGridAdapter.notifyDataSetChanged();
                lastGridAdapter.setSelectedDate(calSelected);//更新选中状态
                lastGridAdapter.notifyDataSetChanged();
            }

            Log.i("TEST", "onSingleTapUp -  pos=" + gvFlipperId);
            return false;
        }
    }


}
