/*
 * Shows a stock-out form for one stock record passed in the launching intent, and posts the
 * stock-out to the server once the user confirms. startActivity packs the record as the "bean"
 * extra. initView fills the read-only texts from it and prepares a non-cancelable confirmation
 * dialog. The submit click checks that the post field is filled before showing that dialog. Only
 * the dialog's positive button reaches request_submit, which sends one unit out under the record's
 * id and closes the screen when the server reports success.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import okhttp3.Response;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.ToastUtils;

public class Equipment_EX_warehouseActivity extends BaseActivity{
    private AlertDialog alertDialog;
    /**
     * Record received through the "bean" extra. Its id is sent as sid, so it must be set before
     * any submit.
     */
    private Inventorybean.DataBean.StocksBean stocksBean;
    @BindView(R.id.classify)
    TextView classify;
    @BindView(R.id.rl_classify)
    RelativeLayout rlClassify;
    @BindView(R.id.classify1)
    TextView classify1;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.rl_pro)
    RelativeLayout rlPro;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.rl_sup)
    RelativeLayout rlSup;
    @BindView(R.id.post)
    EditText post;
    @BindView(R.id.imageView14)
    ImageView imageView14;
    @BindView(R.id.textView112)
    TextView textView112;
    @BindView(R.id.rl_post)
    RelativeLayout rlPost;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.tv_xun_jian_line)
    TextView tvXunJianLine;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.textView)
    TextView textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle("出库单");
        showBackwardViewIco(R.drawable.back_image);
        intiData();
        // Built once and reused. setCancelable(false) below means back presses and outside touches
        // cannot dismiss it, so every showing ends through one of the two buttons.
        alertDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("确认出库？").
                setPositiveButton("确认", (dialog, which) -> {
                    dialog.dismiss();
                    request_submit();
                }).setNegativeButton("取消", (dialog, which) -> {
                    // Re-enables submit on cancel so the form can be sent again after backing out.
                    submit.setEnabled(true);
                    dialog.dismiss();
                }).create();
        alertDialog.setCancelable(false);
    }

    private void intiData() {
        // The extra must be present and carry a resource with a catalog, because the getters are
        // chained without null checks. num shows the resource's serial number, not a count.
        stocksBean = (Inventorybean.DataBean.StocksBean) getIntent().getSerializableExtra("bean");
        classify.setText(stocksBean.getResource().getCatalog().getCatalogName());
        name.setText(stocksBean.getResource().getName());
        num.setText(stocksBean.getResource().getSerialNumber());
    }

    public static void startActivity(Activity ac, Inventorybean.DataBean.StocksBean stocksBean) {
        Intent intent = new Intent(ac,Equipment_EX_warehouseActivity.class);
        intent.putExtra("bean",stocksBean);
        ac.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_equipment__ex_warehouse;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.submit})
    public void Onclick(View view){
        if (view.getId() == R.id.submit){
            // Whitespace-only input counts as empty because of trim, so "  " is rejected with a
            // toast and the dialog is not shown.
            if (TextUtils.isEmpty(post.getText().toString().trim())){
                ToastUtil.singleToast(this,"请填写领用岗位");
                return;
            }
            // The isShowing check keeps repeated taps from stacking the same dialog.
            if (null != alertDialog && !alertDialog.isShowing()){
                alertDialog.show();
            }
        }
    }

    private void request_submit() {
        UIUtils.createLoadingDialog(this,"数据提交中。。。");
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        // number is always the string "1", so each confirmation moves out exactly one unit.
        // outpost and note are trimmed, and NO_CACHE makes every submit a fresh request.
        OkGo.<String>post(Constant.environment+"appController/supplier/stockOut").
                params("userid", userInfo.getUserId()).
                params("sid", stocksBean.getId()).
                params("number", 1 + "").
                params("outpost", post.getText().toString().trim()).
                params("note", "" + note.getText().toString().trim()).
                cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                UIUtils.cancelProgressDialog();
                submit.setEnabled(true);
                try {
                        Log.e("wjx", s);
                        // Only a response whose isSuccess is true closes the screen. A parse
                        // failure lands in the catch and shows the error layout, while a false
                        // flag leaves the form open.
                        ClassifyBean bean = GsonUtils.parseFromJson(s, ClassifyBean.class);
                        if (bean.isSuccess()) {
                            ToastUtil.toast(Equipment_EX_warehouseActivity.this, "操作成功");
                            finish();
                        }
                } catch (Exception e) {
                    showCommonLoadingLayout(2, Common.errorStr);
                    ToastUtils.show(Equipment_EX_warehouseActivity.this, "操作失败");
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Re-enabling submit and dismissing both the progress dialog and the base dialog
                // lets the user retry after a network failure.
                submit.setEnabled(true);
                super.onError(call, response, e);
                UIUtils.cancelProgressDialog();
                Log.i("wjx",String.valueOf(e.getLocalizedMessage()));
                dimissDialog();
                showCommonLoadingLayout(2, Common.errorStr);
                ToastUtils.show(Equipment_EX_warehouseActivity.this, "网络错误");
            }
        });
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }
}
