/*
 * Stock-in form for a single consumable stock entry. initData reads a serialized StocksBean from
 * the intent extras under "bean" and fills the read-only labels from it; the user then types a
 * quantity and an optional note. A tap on submit runs, in order, the fast-click gate, the
 * empty-quantity check and the price limit. It then disables the button, shows a progress dialog
 * and posts to the rowIn endpoint. Both network callbacks turn the button back on and close the
 * progress. On success the screen moves to OutPutRecordActivity, and the forward button opens
 * InlistActivity for the same stock id.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.app.AlertDialog;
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
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.environment.util.Utils;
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

public class ConsumableStorageActivity extends BaseActivity {


    @BindView(R.id.tv_xun_jian_line)
    TextView tvXunJianLine;
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.img_name)
    ImageView imgName;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.textView43)
    TextView textView43;
    @BindView(R.id.imageView43)
    ImageView imageView43;
    @BindView(R.id.imageView44)
    ImageView imageView44;
    @BindView(R.id.textView53)
    TextView textView53;
    @BindView(R.id.textView331)
    TextView textView331;
    @BindView(R.id.textView63)
    TextView textView63;
    @BindView(R.id.imageView331)
    ImageView imageView331;
    @BindView(R.id.text_use)
    TextView textUse;
    @BindView(R.id.text_no)
    TextView textNo;
    @BindView(R.id.textView13)
    TextView textView13;
    @BindView(R.id.imageView13)
    ImageView imageView13;
    @BindView(R.id.textView73)
    TextView textView73;
    @BindView(R.id.text_num)
    EditText textNum;
    @BindView(R.id.imageView73)
    ImageView imageView73;
    @BindView(R.id.textView83)
    TextView textView83;
    @BindView(R.id.note3)
    ImageView note3;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.note4)
    ImageView note4;
    @BindView(R.id.photo3)
    ImageView photo3;
    @BindView(R.id.photo4)
    ImageView photo4;
    @BindView(R.id.brand)
    RelativeLayout brand;
    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_acronym)
    RelativeLayout rlAcronym;
    @BindView(R.id.no)
    RelativeLayout no;
    @BindView(R.id.num)
    RelativeLayout num;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.name)
    RelativeLayout name;
    @BindView(R.id.use)
    RelativeLayout use;
    @BindView(R.id.unit)
    RelativeLayout unit;
    @BindView(R.id.price)
    RelativeLayout price;
    @BindView(R.id.specification)
    RelativeLayout specification;
    @BindView(R.id.textView413)
    TextView textView413;
    @BindView(R.id.imageView413)
    ImageView imageView413;
    @BindView(R.id.imageView414)
    ImageView imageView414;
    @BindView(R.id.text_class)
    TextView textClass;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_brand)
    TextView textBrand;
    @BindView(R.id.text_acronym)
    TextView textAcronym;
    @BindView(R.id.text_specification)
    TextView textSpecification;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.textView23)
    TextView textView23;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.imageView83)
    ImageView imageView83;
    @BindView(R.id.imageView84)
    ImageView imageView84;
    @BindView(R.id.imageView23)
    ImageView imageView23;
    @BindView(R.id.text_unit)
    TextView textUnit;
    @BindView(R.id.imageView24)
    TextView imageView24;
    @BindView(R.id.imageView25)
    TextView imageView25;
    @BindView(R.id.imageView74)
    ImageView imageView74;
    @BindView(R.id.imageView341)
    ImageView imageView341;
    /**
     * Supplies the userid parameter of the stock-in request.
     */
    private UserInfo userInfo;
    /**
     * The stock entry being received; its id is sent as stockId and passed to InlistActivity.
     */
    private Inventorybean.DataBean.StocksBean bean;
    /**
     * Built once in initView and reused on every failed price check, so repeated taps never stack
     * dialogs.
     */
    private AlertDialog priceAlertDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_consumable_storage;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("入库单");
        showBackwardViewIco(R.drawable.back_image);
        showForwardView("入库记录", true);
        showForwardViewColor(getResources().getColor(R.color.them_jk_red));
        // Built before initData, so the dialog is ready before any submit tap can run checkPrice.
        priceAlertDialog=new AlertDialog.Builder(ConsumableStorageActivity.this)
                .setTitle("提示")//
                .setMessage("耗材入库单价必须小于1000元！")//
                .setPositiveButton("知道了", (dialog, which) -> {
                    dialog.dismiss();
                }).create();
        // Not cancelable, so the back key or an outside tap cannot close it; only its button
        // dismisses it.
        priceAlertDialog.setCancelable(false);
        initData();
        initListener();
    }


    private void initData() {
        userInfo = CommonlyUtils.getUserInfo(ConsumableStorageActivity.this);
        // The caller must pass a StocksBean under "bean". getExtras() returns null when the intent
        // has no extras, and the chained call then throws.
        bean=(Inventorybean.DataBean.StocksBean)getIntent().getExtras().getSerializable("bean");
        // Assumes the bean has a non-null resource and catalog; a missing one throws while the
        // screen is being set up.
        textClass.setText(bean.getResource().getCatalog().getCatalogName());
        textName.setText(bean.getResource().getName());
        textPrice.setText(bean.getAppPrice());
        textBrand.setText(bean.getResource().getBrand());
        textSpecification.setText(bean.getResource().getSpec());
        textUse.setText(bean.getResource().getPurpose());
        textUnit.setText(bean.getResource().getUnit());
    }

    @Override
    protected void onForward(View v) {
        super.onForward(v);
        // Opens the stock-in record list for this stock entry, passing false along with its id.
        InlistActivity.startActivity(ConsumableStorageActivity.this,false,bean.getId());
    }

    @Override
    @OnClick({R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // The form goes on to validation only when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    // The quantity is checked first, so an empty quantity gives a toast and never
                    // shows the price dialog.
                    if(check()) {
                        if(checkPrice()){//校验入库单价是否大于1000
                            // Disabled before the request starts so a second tap cannot post the
                            // same stock-in again; both callbacks enable it again.
                            submit.setEnabled(false);
                            UIUtils.showLoadingProgressDialog(this,"入库中，请稍候");
                            request_submit();
                        }
                    }
                }
                break;
        }
    }

    private boolean checkPrice() {
          // The limit is checked against the price stored in the bean, not against anything the
          // user typed.
          float price=bean.getPrice();
          // The test is strictly greater-than: a price of 1000 passes, while 1000.01 shows the
          // dialog and blocks the submit.
          if(price>1000){
              // The show call is skipped if the dialog is already on screen.
              if(priceAlertDialog!=null&&!priceAlertDialog.isShowing()){
                  priceAlertDialog.show();
              }
              return false;
          }else{
           return true;
          }
    }

    private void request_submit() {
        // Quantity and note are sent as trimmed text; an empty note is sent as an empty string.
        PostRequest stringPostRequest = OkGo.post(Constant.environment + "appController/supplier/rowIn")
                //接口所需要参数
                .params("userid", userInfo.getUserId())//用户id
                .params("note","" + note.getText().toString().trim())//入库备注
                .params("number","" + textNum.getText().toString().trim())//耗材数量
                .params("stockId",bean.getId());
        // NO_CACHE makes every submit go to the server instead of being answered from a cached
        // response.
        stringPostRequest
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Enabled again before the body is parsed, so the user can retry after a
                        // failed or unreadable response.
                        submit.setEnabled(true);
                        UIUtils.cancelProgressDialog();
                        try {Log.e("wjx", s);
                            // A body that cannot be parsed, or that yields a null object, throws
                            // and lands in the catch block below.
                            ClassifyBean classifyBean = GsonUtils.parseFromJson(s, ClassifyBean.class);
                            if (classifyBean.isSuccess()) {
                                ToastUtil.toast(ConsumableStorageActivity.this, "入库操作成功");
                                // Only on a reported success does the screen move to the record
                                // list; true is passed, unlike the false used by the workbench
                                // menu.
                                CommonUtil.gotoActivity(ConsumableStorageActivity.this, OutPutRecordActivity.class, true);
                            } else {
                                // A reported failure only shows a toast; the screen stays open
                                // with the typed quantity and note kept.
                                ToastUtil.toast(ConsumableStorageActivity.this,"入库操作失败");
                            }
                        } catch (Exception e) {
                            // Switches the base layout to its error state 2 with the shared error
                            // text.
                            showCommonLoadingLayout(2, Common.errorStr);
                            ToastUtils.show(ConsumableStorageActivity.this,"入库操作失败");
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network failure path: turns submit back on, closes the progress and any
                        // other dialog, shows the error layout and a toast.
                        submit.setEnabled(true);
                        super.onError(call, response, e);
                        UIUtils.cancelProgressDialog();
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();
                        showCommonLoadingLayout(2,Common.errorStr);
                        ToastUtils.show(ConsumableStorageActivity.this,"网络错误");
                    }
                });
    }

    private boolean check() {
        // Only an empty value after trimming is rejected here; any other text is sent exactly as
        // typed.
        if (TextUtils.isEmpty(textNum.getText().toString().trim())) {
            ToastUtil.toast(ConsumableStorageActivity.this, "请填写入库数量");
            return false;
        }
        return true;
    }

    private void initListener() {
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        // Closes the form after the base back handling; nothing typed is saved.
        finish();
    }
}
