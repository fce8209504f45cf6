/*
 * Shows one pending stock record for approval and sends the approver's verdict to the server.
 * initView() wires the listeners and then fills the screen from the EnvironmentBean.DataBean
 * passed in the launching intent under the key "bean". That record is kept in dataBean, and its id
 * is reused on submit. Pressing submit runs check(), which reads the radio group into statusno and
 * demands a note for a rejection; only if it passes does request_Submit() post the verdict. A
 * reply that the server marks successful returns RESULT_OK to the caller and closes the screen,
 * while a refusal or a network error keeps the screen open and shows a toast.
 */
package com.bradedex.housekeeper.environment.ui.demander;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.bean.EnvironmentBean;
import com.bradedex.housekeeper.environment.bean.ResultBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.utils.Common;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.ToastUtils;

/**
 * 待办审批详情
 */
public class EnvironmentBacklogDetailActivity extends BaseActivity {
    /**
     * Record under review; it is null until initData() runs, so request_Submit() relies on
     * initView() having completed first.
     */
    EnvironmentBean.DataBean dataBean;
    /**
     * Verdict sent as the status parameter: -1 before any check, 1 when the first radio child is
     * checked, and 0 for any other checked child.
     */
    private int statusno = -1;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sernum)
    TextView sernum;
    @BindView(R.id.guige)
    TextView guige;
    @BindView(R.id.ways)
    TextView ways;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.restrict)
    TextView restrict;
    @BindView(R.id.rb_audit)
    RadioButton rbAudit;
    @BindView(R.id.rb_unaudit)
    RadioButton rbUnaudit;
    @BindView(R.id.rg_audit)
    RadioGroup rgAudit;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.note_rl)
    RelativeLayout noteRl;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.projectname)
    TextView projectname;
    @BindView(R.id.rl_pro)
    RelativeLayout rlPro;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.supplier)
    TextView supplier;
    @BindView(R.id.rl_sup)
    RelativeLayout rlSup;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.receivename)
    TextView receivename;
    @BindView(R.id.rl_rece)
    RelativeLayout rlRece;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.receiveunits)
    TextView receiveunits;
    @BindView(R.id.rl_unit)
    RelativeLayout rlUnit;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.way)
    TextView way;
    @BindView(R.id.rl_way)
    RelativeLayout rlWay;
    @BindView(R.id.area1)
    TextView area1;
    @BindView(R.id.receiveunitstext)
    TextView receiveunitstext;
    @BindView(R.id.line6)
    View line6;
    @BindView(R.id.receivenametext)
    TextView receivenametext;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.waystext)
    TextView waystext;
    @BindView(R.id.textView)
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Requires the launching intent to carry extras holding a Serializable DataBean under "bean".
     * The quantity is the number followed directly by the unit with no space, so 3 and a unit
     * string show as "数量：3" plus that unit. Unit price and total are prefixed with the ¥ sign.
     */
    private void initData() {
        dataBean = (EnvironmentBean.DataBean) getIntent().getExtras().getSerializable("bean");
        name.setText(dataBean.getStockName());
        sernum.setText("数量："+dataBean.getStockNumber()+dataBean.getUnit());
        guige.setText("单价：\u00a5"+dataBean.getStockPrice());
        ways.setText("金额：\u00a5"+dataBean.getTotalPrice());
        area.setText(dataBean.getOrganName());
        projectname.setText(dataBean.getProjectName());
        supplier.setText(dataBean.getSupplierName());
        receivename.setText(dataBean.getStockCreateByName());
        receiveunits.setText(dataBean.getOutPost());
        way.setText(dataBean.getMessageType());
        receivename.setText(dataBean.getStockCreateByName());
        // The message type picks the person label and the layout. "出库" shows the receiving-unit
        // row and its divider, and "入库" hides that row. Any other value only changes the label,
        // leaving the row's visibility as the layout set it.
        if ("出库".equals(dataBean.getMessageType())) {
            receivenametext.setText("领用人");
            receiveunits.setText(dataBean.getOutPost());
            rlUnit.setVisibility(View.VISIBLE);
            line5.setVisibility(View.VISIBLE);
        }else if ("入库".equals(dataBean.getMessageType())){
            receivenametext.setText("入库人");
            rlUnit.setVisibility(View.GONE);
        }else {
            receivenametext.setText("操作人");
        }
    }

    /**
     * Runs before initData(), so the listeners exist before the fields are filled; submit sends
     * nothing unless check() passes.
     */
    private void initLitener() {
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (check()) {
                    request_Submit();
                }
            }
        });


        note.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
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

            // Refreshes the remaining-count label on every edit, so 250 characters show "5/255".
            // temp is the text seen by onTextChanged for the same edit. Once it passes 255
            // characters, the character just before the cursor is deleted, the text is applied
            // again and a warning toast is shown. Applying the text runs this watcher again, and
            // with 255 or fewer characters that pass only updates the counter.
            @Override
            public void afterTextChanged(Editable s) {
                int number = 255 - s.length();
                restrict.setText(number + "/255");
                selectionStart = note.getSelectionStart();
                selectionEnd = note.getSelectionEnd();
                if (temp.length() > 255) {

                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    note.setText(s);

                    note.setSelection(tempSelection);
                    Toast.makeText(EnvironmentBacklogDetailActivity.this, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Derives statusno from the checked radio child. Every child of rgAudit is cast to
     * RadioButton, so the group must hold only radio buttons, with the approve option first.
     * Returns false with a toast when nothing is checked, or when the verdict is rejection (0) and
     * the trimmed note is empty; an approval may have an empty note.
     */
    private boolean check() {
        int childCount = rgAudit.getChildCount();
        boolean flag = false;
        for (int i = 0; i < childCount; i++) {
            RadioButton rb = (RadioButton) rgAudit.getChildAt(i);
            if (rb.isChecked()) {
                if (i == 0) {
                    statusno = 1;
                } else {
                    statusno = 0;
                }
                flag = true;
                break;
            }
        }

        if (!flag) {
            ToastUtil.toast(this, "请选择审核结果");
            return false;
        }
        if (statusno == 0 && TextUtils.isEmpty(note.getText().toString().trim())) {
            ToastUtil.toast(this, "请输入不通过原因");
            return false;
        }

        return true;
    }

    /**
     * Posts the record id, trimmed note, user id, status and user name to the verify endpoint
     * under Constant.environment. OkGo's cache is bypassed, so each verdict goes to the server.
     * The user is read through CommonlyUtils.getUserInfo at the moment of submitting.
     */
    private void request_Submit() {
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        Log.i("wjx", note.getText().toString().trim());
        PostRequest request = OkGo.post(Constant.environment + "appController/project/messageVerify")
                .params("id", dataBean.getId())
                .params("note", note.getText().toString().trim())
                .params("userid", userInfo.getUserId())
                .params("status", statusno)
                .params("userName", userInfo.getName());
        request.cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        try {
                            Log.e("wjx", result);
                            ResultBean resultBean = GsonUtils.parseFromJson(result, ResultBean.class);
                            if (resultBean.isSuccess()) {
                                ToastUtil.toast(EnvironmentBacklogDetailActivity.this, "审核成功");
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtils.show(EnvironmentBacklogDetailActivity.this, "审核失败");
                            }
                        } catch (Exception e) {
                            showCommonLoadingLayout(2, Common.errorStr);
                            ToastUtils.show(EnvironmentBacklogDetailActivity.this, "审核失败");
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(EnvironmentBacklogDetailActivity.this, "网络错误");
                    }
                });
    }

    /**
     * Listeners are registered before the data is loaded; both use the bound view fields, so this
     * must run after the views have been bound.
     */
    @Override
    protected void initView() {
        setTitle("待办审批详情");
        showBackwardViewIco(R.drawable.back_image);
        initLitener();
        initData();
    }

    /**
     * Closes the screen without calling setResult, so the caller receives the default cancelled
     * result rather than RESULT_OK.
     */
    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_environment_backlog_detail;
    }

    /**
     * No presenter is used, because this screen calls the network directly through OkGo.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
