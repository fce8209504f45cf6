/*
 * Lets the user send a stock entry back out of inventory with a written reason. startActivity
 * passes the stock entry and an operator string as intent extras, and initView shows the entry's
 * catalog name, name and serial number. The submit click checks that the reason is not blank, then
 * request_submit posts the user id, stock id, operator and trimmed reason to the quitOrScrap
 * endpoint. A loading dialog opened before the post is closed in both callbacks, and the screen
 * finishes only when the parsed reply reports success.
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

import okhttp3.Call;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.ToastUtils;

/**
 * @Title: Equipment_ExitActivity
 * @Package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity
 * @Description:  设备退库
 */
public class Equipment_ExitActivity extends BaseActivity {

    /**
     * Free-text reason. It must be non-blank after trimming before any request is sent, and the
     * same trimmed text is the value posted as "note".
     */
    @BindView(R.id.note)
    EditText note;

    /**
     * Stock entry passed under the "bean" extra; its id names the record sent to the server, and
     * its resource supplies the three labels.
     */
    private Inventorybean.DataBean.StocksBean stocksBean;

    @BindView(R.id.classify)
    TextView classify;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Posted unchanged as the "operator" parameter. initView replaces the empty default with the
     * intent extra, which is null when the extra is absent.
     */
    private String operator = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

        // Reads the two extras that startActivity writes. stocksBean is not null-checked, so
        // opening this screen without "bean" fails on the first dereference below.
        stocksBean = (Inventorybean.DataBean.StocksBean) getIntent().getSerializableExtra("bean");
        operator = getIntent().getStringExtra("operator");

        setTitle("退库单");
        showBackwardViewIco(R.drawable.back_image);

        // Chains through resource and catalog without checks, so the passed entry must carry both.
        classify.setText(stocksBean.getResource().getCatalog().getCatalogName());
        name.setText(stocksBean.getResource().getName());
        num.setText(stocksBean.getResource().getSerialNumber());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_equipment__exit;
    }

    // 启动 Equipment_ExitActivity
    public static void startActivity(Activity activity, Inventorybean.DataBean.StocksBean bean, String operator) {
        // The extra keys must match the ones initView reads; the stock entry travels as a
        // Serializable extra.
        Intent intent = new Intent(activity, Equipment_ExitActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("operator", operator);
        activity.startActivity(intent);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.submit})
    public void Onclick(View view) {
        switch (view.getId()) {

            case R.id.submit:

                // Because of the trim, a reason of only spaces counts as empty and brings up the
                // prompt instead of a request.
                if (TextUtils.isEmpty(note.getText().toString().trim())) {

                    ToastUtil.singleToast(Equipment_ExitActivity.this, "请填写退库原因");
                } else {

                    request_submit();
                }
                break;

        }

    }


    private void request_submit() {

        // The dialog opened here is closed by whichever callback below runs.
        UIUtils.createLoadingDialog(Equipment_ExitActivity.this, "数据提交中。。。");
        UserInfo info = CommonlyUtils.getUserInfo(this);
        // Sends form parameters with caching turned off, so every submit goes to the server.
        OkGo.post(Constant.environment + "appController/supplier/quitOrScrap")
                .params("userid", info.getUserId())
                .params("stockId", stocksBean.getId())
                .params("operator", operator)
                .params("note", note.getText().toString().trim())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, okhttp3.Response response) {

                        UIUtils.cancelProgressDialog();

                        try {
                            Log.e("wjx", result);
                            // A reply that cannot be parsed goes to the catch block. A parsed
                            // reply with success false closes the dialog but keeps the screen open
                            // and shows no message.
                            ClassifyBean beans = GsonUtils.parseFromJson(result, ClassifyBean.class);
                            if (beans.isSuccess()) {
                                ToastUtil.toast(Equipment_ExitActivity.this, "操作成功");
                                Equipment_ExitActivity.this.finish();
                            }
                        } catch (Exception e) {
                            // On a parse failure, switches to the shared error layout and shows a
                            // failure toast while the screen stays open.
                            showCommonLoadingLayout(2, Common.errorStr);
                            ToastUtils.show(Equipment_ExitActivity.this, "操作失败");
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));

                        }

                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        // Runs on a network or HTTP failure. It re-enables submit, closes the
                        // dialog, shows the error layout and a network-error toast, and keeps the
                        // entered reason so the user can try again.
                        submit.setEnabled(true);
                        super.onError(call, response, e);
                        UIUtils.cancelProgressDialog();
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(Equipment_ExitActivity.this, "网络错误");
                    }
                });

    }


}
