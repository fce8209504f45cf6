/*
 * Lets the user pay for a service order either by picking one listed package or by typing a
 * quantity that is priced at the order's unit price. The order id comes from the launching intent;
 * the presenter loads the package data and sends it back through getSetMealNext, or calls onError.
 * The list click handler and the input row (by click or by focus) each clear the other's state and
 * update the shown total. The isInPut flag records which of the two is active, and submit() reads
 * it to decide what goes into the payment request. A successful submit opens the QR-code screen.
 */
package com.bradedex.housekeeper.storage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.MathUtil;
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;
import com.bradedex.housekeeper.storage.adapter.ChoosePackageAdapter;
import com.bradedex.housekeeper.storage.bean.PayBean;
import com.bradedex.housekeeper.storage.bean.PayReq;
import com.bradedex.housekeeper.storage.bean.SetMealBean;
import com.bradedex.housekeeper.storage.contract.ChoosePackageView;
import com.bradedex.housekeeper.storage.presenter.ChoosePackagePresenter;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import hik.business.bbg.appportal.utils.FastClickUtil;
import hik.business.bbg.appportal.utils.KeyboardUtil;

/**
 * 选择套餐
 */
public class ChoosePackageActivity extends BaseActivity<ChoosePackageView, ChoosePackagePresenter> implements ChoosePackageView
{

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_input)
    ImageView imgInput;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.ll_unit)
    LinearLayout llUnit;

    private ChoosePackageAdapter adapter;

    /**
     * true 代表当前正在输入
     * false 代表已选择套餐
     */
    private boolean isInPut = false;

    /**
     * Most digits allowed after the decimal point in etPrice; the text watcher cuts off anything
     * past this.
     */
    private int digits = 2;

    /**
     * Most recent data passed to getSetMealNext. It stays null until the first load succeeds, yet
     * the total calculations and input-mode submit read its unit price and unit-price id.
     */
    private SetMealBean bean;

    @Override
    public ChoosePackagePresenter initPresenter()
    {
        return new ChoosePackagePresenter(this);
    }

    @Override
    protected void initView()
    {
        setTitle("订单详情");
        showBackwardView("", true);
        // The status set here is later replaced by 0 in getSetMealNext or by 3 in onError.
        loadLayout.setStatus(4);

        initAdapter();
        // Reshapes the typed quantity as it changes, then refreshes the total. Each rule may call
        // setText, which runs this watcher again on the corrected text.
        etPrice.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                CharSequence cs = charSequence;
                if (cs.toString().contains("."))
                {
                    // Trims extra decimals. For example, with "12.345" the dot is at index 2 and 6
                    // - 1 - 2 = 3 is greater than 2, so the text becomes subSequence(0, 5), which
                    // is "12.34". The cursor then moves to the end.
                    if (cs.length() - 1 - cs.toString().indexOf(".") > digits)
                    {
                        cs = cs.toString().subSequence(0,
                                cs.toString().indexOf(".") + digits + 1);
                        etPrice.setText(cs);
                        etPrice.setSelection(cs.length());
                    }
                }

                // Input that is only "." becomes "0." with the cursor placed after the dot.
                if (cs.toString().trim().substring(0).equals("."))
                {
                    cs = "0" + cs;
                    etPrice.setText(cs);
                    etPrice.setSelection(2);
                }

                // A leading zero must be followed by a dot. For example, "05" is cut back to "0",
                // while "0.5" passes. The early return skips the total update for the rejected
                // text.
                if (cs.toString().startsWith("0")
                        && cs.toString().trim().length() > 1)
                {
                    if (!cs.toString().substring(1, 2).equals("."))
                    {
                        etPrice.setText(cs.subSequence(0, 1));
                        etPrice.setSelection(1);
                        return;
                    }
                }

                // The total only follows the typed quantity while input mode is active. An empty
                // field shows a total of 0.
                if (isInPut)
                {
                    if (!TextUtils.isEmpty(etPrice.getText().toString()))
                    {
                        double price = Double.parseDouble(etPrice.getText().toString());
                        tvPrice.setText("订单金额：￥" + MathUtil.formatNumber(MathUtil.multiply(price,Double.valueOf(bean.getResultData().getServiceProviderComboUnitPrice()))));
                    } else
                    {
                        tvPrice.setText("订单金额：￥0");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });

        /**
         * 输入框获取焦点时清除其他选中状态，并显示输入框图标为红色
         */
        etPrice.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View view, boolean hasFocus)
            {
                // Gaining focus does the same as clicking the input row: it clears every package
                // selection, marks the input icon red, enters input mode and recalculates the
                // total from the current text.
                if (hasFocus)
                {
                    for (SetMealBean.ResultDataBean.ServiceProviderComboInfoVoListBean listBean : adapter.getAllData())
                    {
                        listBean.setChoose(false);
                    }
                    adapter.notifyDataSetChanged();
                    imgInput.setImageResource(R.mipmap.agree_red);
                    isInPut = true;
                    if (!TextUtils.isEmpty(etPrice.getText().toString()))
                    {
                        double price = Double.parseDouble(etPrice.getText().toString());
                        tvPrice.setText("订单金额：￥" + MathUtil.formatNumber(MathUtil.multiply(price,Double.valueOf(bean.getResultData().getServiceProviderComboUnitPrice()))));
                    } else
                    {
                        tvPrice.setText("订单金额：￥0");
                    }
                } else
                {
                    // Losing focus only hides the keyboard; isInPut stays as it was.
                    KeyboardUtil.hideKeyboard(etPrice);
                }
            }
        });

        // Requests the package data for the order passed in the intent. The result arrives through
        // getSetMealNext or onError.
        presenter.getData(getIntent().getStringExtra("serviceOrderId"));

        loadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener()
        {
            @Override
            public void onReload(View v)
            {
                // Retrying from the loading layout repeats the same request with the same order
                // id.
                presenter.getData(getIntent().getStringExtra("serviceOrderId"));
            }
        });
    }

    @Override
    protected void onBackward(View backwardView)
    {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Sets up a vertical, non-nested-scrolling list of packages. A tap on a row makes that row the
     * only selection.
     */
    private void initAdapter()
    {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new ChoosePackageAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(int position)
            {
                // Leaving input mode: the icon turns grey, every row is cleared and only the
                // tapped row is marked as chosen. The total becomes that package's own price
                // rather than a quantity times the unit price.
                imgInput.setImageResource(R.mipmap.agree_gray);
                for (SetMealBean.ResultDataBean.ServiceProviderComboInfoVoListBean listBean : adapter.getAllData())
                {
                    listBean.setChoose(false);
                }
                adapter.getItem(position).setChoose(true);
                adapter.notifyDataSetChanged();
                isInPut = false;
                tvPrice.setText("订单金额：￥" + MathUtil.formatNumber(Double.valueOf(adapter.getItem(position).getServiceProviderComboPrice())));
                KeyboardUtil.hideKeyboard(etPrice);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId()
    {
        return R.layout.activity_choose_package;
    }

    @OnClick({R.id.ll_input, R.id.et_price, R.id.tv_submit})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            // Clicking the input row or the field switches to input mode in the same way as focusing the field.
            case R.id.ll_input:
            case R.id.et_price:
                for (SetMealBean.ResultDataBean.ServiceProviderComboInfoVoListBean listBean : adapter.getAllData())
                {
                    listBean.setChoose(false);
                }
                adapter.notifyDataSetChanged();
                imgInput.setImageResource(R.mipmap.agree_red);
                isInPut = true;
                if (!TextUtils.isEmpty(etPrice.getText().toString()))
                {
                    double price = Double.parseDouble(etPrice.getText().toString());
                    tvPrice.setText("订单金额：￥" + MathUtil.formatNumber(MathUtil.multiply(price,Double.valueOf(bean.getResultData().getServiceProviderComboUnitPrice()))));
                } else
                {
                    tvPrice.setText("订单金额：￥0");
                }
                break;
            case R.id.tv_submit:
                // Taps that fall within the 500 window are ignored, so rapid double taps do not
                // open the payment dialog twice.
                if (!FastClickUtil.isFastClick(500))
                {
                    submit();
                }
                break;
        }
    }

    /**
     * 提交
     */
    private void submit()
    {
        // In package mode the first row marked as chosen becomes listBean, and submitting stops
        // with a toast if none is chosen. In input mode listBean stays null and only a non-empty
        // quantity is required.
        SetMealBean.ResultDataBean.ServiceProviderComboInfoVoListBean listBean = null;
        if (!isInPut)
        {
            for (SetMealBean.ResultDataBean.ServiceProviderComboInfoVoListBean bean : adapter.getAllData())
            {
                if (bean.isChoose())
                {
                    listBean = bean;
                    break;
                }
            }

            if (listBean == null)
            {
                onShowToast("请选择套餐");
                return;
            }
        } else
        {
            if (TextUtils.isEmpty(etPrice.getText().toString()))
            {
                onShowToast("请输入数量");
                return;
            }
        }

        // A final copy is needed because the anonymous dialog callback below reads the chosen
        // package.
        final SetMealBean.ResultDataBean.ServiceProviderComboInfoVoListBean finalListBean = listBean;

        // The request is built only after the user picks a pay type in the dialog. isInPut is read
        // again at that moment, not when submit() was called.
        DialogUtils.getInstance().showPayTypeDialog(this, new DialogUtils.OnPayTypeInterFace()
        {
            @Override
            public void onSelectPayType(int type)
            {
                PayReq req = new PayReq();
                req.setPayType(type);

                // Comba type "1" sends the typed quantity together with the order's unit-price id.
                // Type "0" sends the chosen package's id.
                if (isInPut)
                {
                    req.setServiceComboType("1");
                    req.setServiceUnitPriceNum(etPrice.getText().toString());
                    req.setServiceOrderId(getIntent().getStringExtra("serviceOrderId"));
                    req.setServiceComboId(bean.getResultData().getServiceProviderCateUnitPriceId());
                } else
                {
                    req.setServiceComboType("0");
                    req.setServiceComboId(finalListBean.getServiceProviderComboId());
                    req.setServiceOrderId(getIntent().getStringExtra("serviceOrderId"));
                }

                presenter.submit(req);
            }
        });


    }

    @Override
    public void getSetMealNext(SetMealBean bean)
    {
        // Keeps the data for later price calculations and replaces the list contents with the
        // packages returned.
        this.bean = bean;
        adapter.clear();
        adapter.addAll(bean.getResultData().getServiceProviderComboInfoVoList());
        // The unit row and the unit-price label are shown only when a unit name is present.
        // Otherwise the row is hidden.
        if (!TextUtils.isEmpty(bean.getResultData().getServiceProviderComboUnit()))
        {
            llUnit.setVisibility(View.VISIBLE);
            tvUnit.setText(bean.getResultData().getServiceProviderComboUnit());
            tvUnitPrice.setText("（单价：￥" + MathUtil.formatNumber(Double.valueOf(bean.getResultData().getServiceProviderComboUnitPrice())) + "/" + bean.getResultData().getServiceProviderComboUnit() + "）");
        } else
        {
            llUnit.setVisibility(View.GONE);
        }
        loadLayout.setStatus(0);
    }

    @Override
    public void onError()
    {
        // Puts the loading layout into the state whose reload listener repeats the data request.
        loadLayout.setStatus(3);
    }

    @Override
    public void onSubmitError(String msg)
    {
        // Submit failures only show the message, so the user can pick again and resubmit.
        onShowToast(msg);
    }

    /**
     * Opens the QR-code payment screen with the pay QR URL, the order amount and the same order
     * id. This activity stays on the back stack.
     */
    @Override
    public void submitNext(PayBean bean)
    {
        Intent intent = new Intent(this, ReceivingQRCodeActivity.class);
        intent.putExtra("qr_code", bean.getResultData().getPayQrCodeUrl());
        intent.putExtra("price", bean.getResultData().getOrderAmount());
        intent.putExtra("serviceOrderId", getIntent().getStringExtra("serviceOrderId"));
        startActivity(intent);
    }
}
