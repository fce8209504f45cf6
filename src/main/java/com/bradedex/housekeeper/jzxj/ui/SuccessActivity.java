/*
 * Shows the share-link description from an AddSuccessBean.ResultBean received under "bean".
 * Tapping the copy button puts the share link itself on the clipboard and shows a toast. There is
 * no presenter; all data comes from the intent.
 */
package com.bradedex.housekeeper.jzxj.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.jzxj.bean.AddSuccessBean;

public class SuccessActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("添加不合格反馈");
        showBackwardView("", true);
        // resultBean is set only here. onClick reads it without a check, so the screen must be
        // started with a "bean" extra.
        resultBean = (AddSuccessBean.ResultBean) getIntent().getSerializableExtra("bean");
        tvContent.setText(resultBean.getFeedBackShareLinkDesc());
    }

    AddSuccessBean.ResultBean resultBean;

    @OnClick(R.id.tv_copy)
    public void onClick() {
        // The copy holds the link from getFeedBackShareLink, not the description text shown in
        // tvContent.
        copyContentToClipboard(resultBean.getFeedBackShareLink(), this);
        onShowToast("已复制到剪贴板");
    }

    /**
     * Replaces the clipboard's primary clip with a plain-text clip labelled "Label". The context
     * must supply the clipboard system service.
     */
    public void copyContentToClipboard(String content, Context context) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Label", content));
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_jz_success;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
