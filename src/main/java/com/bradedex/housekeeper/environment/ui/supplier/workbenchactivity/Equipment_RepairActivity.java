/*
 * Shows a repair form for one stock item and posts the problem description to the server.
 * startActivity puts the item and an operator string into the Intent. initView reads them back and
 * shows the item's catalog name, name and serial number. A click on submit checks that the note is
 * not blank and then calls request_submit, which posts user id, stock id, operator and note and
 * closes the screen when the reply reports success. Launched without the "bean" extra, stocksBean
 * is null and initView throws NullPointerException.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.bean.ClassifyBean;
import com.bradedex.housekeeper.environment.bean.Inventorybean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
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

public class Equipment_RepairActivity extends BaseActivity {

    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.classify)
    TextView classify;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Item being reported; its id is sent as stockId, and its resource supplies the three labels.
     */
    private Inventorybean.DataBean.StocksBean stocksBean;
    /**
     * getStringExtra returns null when the extra is absent, so this empty default is replaced by
     * null in that case.
     */
    private String operator = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_equipment__repair;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen uses no presenter; all work happens in the activity itself.
        return null;
    }

    @Override
    protected void initView() {
        // The keys "bean" and "operator" must match the ones startActivity writes.
        stocksBean = (Inventorybean.DataBean.StocksBean) getIntent().getSerializableExtra("bean");
        operator = getIntent().getStringExtra("operator");
        setTitle("报修单");
        showBackwardViewIco(R.drawable.back_image);
        classify.setText(stocksBean.getResource().getCatalog().getCatalogName());
        name.setText(stocksBean.getResource().getName());
        num.setText(stocksBean.getResource().getSerialNumber());
    }

    /**
     * The item goes through the Intent as a Serializable extra, which initView reads back with
     * getSerializableExtra.
     */
    public static void startActivity(Activity activity, Inventorybean.DataBean.StocksBean dataBean, String operator) {
        Intent intent = new Intent(activity, Equipment_RepairActivity.class);
        intent.putExtra("bean", dataBean);
        intent.putExtra("operator", operator);
        activity.startActivity(intent);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        // finish runs after the base handler, so the screen closes whatever that handler does.
        finish();
    }


    @OnClick(R.id.submit)
    public void Onclick(View v) {
        // Only submit is bound to this handler, but the id check keeps other views from starting a
        // request.
        if (v.getId() == R.id.submit) {
            // Trimming rejects a whitespace-only note, e.g. "   " becomes "" and shows a toast
            // without sending anything.
            if (TextUtils.isEmpty(note.getText().toString().trim())) {
                ToastUtil.singleToast(this, "请描述设备问题");
                return;
            }
            request_submit();
        }
    }

    private void request_submit() {
        // The loading dialog opened here is cancelled in both onSuccess and onError.
        UIUtils.createLoadingDialog(this, "数据提交中。。。");
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        PostRequest request = OkGo.post(Constant.environment + "appController/supplier/repair");
        request.params("userid", userInfo.getUserId())
                .params("stockId", stocksBean.getId())
                .params("operator", operator)
                .params("note", note.getText().toString().trim())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        UIUtils.cancelProgressDialog();
                        try {
                            Log.e("wjx", s);
                            ClassifyBean classifyBean = GsonUtils.parseFromJson(s, ClassifyBean.class);
                            // When the reply parses but isSuccess is false, the dialog is closed
                            // with no message and the form stays open for another try.
                            if (classifyBean.isSuccess()) {
                                ToastUtil.toast(Equipment_RepairActivity.this, "操作成功");
                                finish();
                            }
                        } catch (Exception e) {
                            showCommonLoadingLayout(2, Common.errorStr);
                            ToastUtils.show(Equipment_RepairActivity.this, "操作失败");
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Enabling submit again after a network error lets the user retry from the
                        // same form.
                        submit.setEnabled(true);
                        super.onError(call, response, e);
                        UIUtils.cancelProgressDialog();
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(Equipment_RepairActivity.this, "网络错误");
                    }
                });
    }
}
