/*
 * The renewal (续租) form of a rented piece of equipment, opened from the equipment stock and search
 * lists: it shows the item's category, name and number, takes the new rent end date (picked on the
 * post row), the rent price and a note, and sends them for the demander's approval. The date and
 * the price are required.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.bean.ClassifyBean;
import com.bradedex.housekeeper.environment.bean.Inventorybean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.saas.equipment.utils.DateUtil;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public class Equipment_ReletActivity extends BaseActivity {
    EditText note;
    TextView classify;
    TextView name;
    TextView num;
    TextView post;
    EditText price;
    ImageView imageView15;
    TextView textView113;
    RelativeLayout rlPrice;
    TextView textView6;
    TextView tvXunJianLine;
    TextView submit;
    View line1;
    View line2;
    View line3;
    View line4;
    View line5;
    private Inventorybean.DataBean.StocksBean stocksBean;

    public static void startActivity(Activity activity, Inventorybean.DataBean.StocksBean dataBean) {
        Intent intent = new Intent(activity, Equipment_ReletActivity.class);
        intent.putExtra("bean", dataBean);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_equipment__relet;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        stocksBean = (Inventorybean.DataBean.StocksBean) getIntent().getSerializableExtra("bean");
        setTitle("续租单");
        showBackwardViewIco(R.drawable.back_image);
        classify.setText(stocksBean.getResource().getCatalog().getCatalogName());
        name.setText(stocksBean.getResource().getName());
        num.setText(stocksBean.getResource().getSerialNumber());
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    public void Onclick(View v) {
        if (v.getId() == R.id.post) {
            new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View view) {
                    post.setText(DateUtil.date2yyyy_MM_dd(date));
                }
            }).setType(new boolean[]{true, true, true, false, false, false}).build().show();
        } else if (v.getId() == R.id.submit) {
            if (TextUtils.isEmpty(post.getText().toString().trim())) {
                ToastUtil.singleToast(this, "请选择续租截止日期");
                return;
            }
            if (TextUtils.isEmpty(price.getText().toString().trim())) {
                ToastUtil.singleToast(this, "请输入续租价格");
                return;
            }
            request_submit();
        }
    }

    private void request_submit() {
        UIUtils.createLoadingDialog(this, "数据提交中。。。");
        OkGo.post(Constant.environment + "appController/supplier/relet")
                .params("userid", CommonlyUtils.getUserInfo(this).getUserId())
                .params("stockId", stocksBean.getId())
                .params("rentEndTime", post.getText().toString().trim())
                .params("price", price.getText().toString().trim())
                .params("note", note.getText().toString().trim())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        UIUtils.cancelProgressDialog();
                        ClassifyBean result = GsonUtils.parseFromJson(s, ClassifyBean.class);
                        if (result != null && result.isSuccess()) {
                            ToastUtil.toast(Equipment_ReletActivity.this, "操作成功");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        UIUtils.cancelProgressDialog();
                        ToastUtil.toast(Equipment_ReletActivity.this, "网络错误");
                    }
                });
    }
}
