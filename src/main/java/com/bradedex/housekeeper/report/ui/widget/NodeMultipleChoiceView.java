/*
 * A tappable selection field for a report node, made of a title, a required sign, a content text
 * showing the chosen values, and an arrow. While the field is clickable, taps on the row go to
 * OnClickInterface. The host opens a picker and forwards its result to onActivityResult, which
 * joins the checked options into comma-separated names and ids and shows them through setData.
 * isAction then reports whether a selection is present, and getDataId and getData return the ids
 * and the shown text.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.utils.EmptyUtil;

import java.util.List;

/**
 * <p>
 * 节点的多选
 * </p>
 */
public class NodeMultipleChoiceView extends FrameLayout {

    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.content)
    TextView contentTv;
    @BindView(R.id.sign)
    TextView sign;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.img_left)
    ImageView imgLeft;

    private boolean isMust;
    private String title;
    /**
     * Starts true; changed only by setClickable and read by the row's click listener.
     */
    private boolean isClickable = true;
    private List<NodeActionBean.ValueListBean> listBeans;
    /**
     * Comma-separated ids of the chosen options, set through setData.
     */
    private String dataId;
    private NodeActionBean bean;
    private String viewId;

    public OnClickInterface onClickInterface;

    public NodeMultipleChoiceView(Context context) {
        super(context);
        initView();
    }

    public NodeMultipleChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NodeMultipleChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_report_node_chose, null);
        ButterKnife.bind(this, view);
        addView(view);
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are dropped when the field is not clickable or no listener is registered.
                if (isClickable) {
                    if (onClickInterface != null) {
                        onClickInterface.OnClick();
                    }
                }
            }
        });
    }

    public void setBean(NodeActionBean bean) {
        this.bean = bean;
    }

    public NodeActionBean getBean() {
        return bean;
    }

    /**
     * 初始化
     */
    public void initData(String title, String hint, boolean isMust) {
        this.isMust = isMust;
        if (titleTv != null) {
            titleTv.setText(title);
        }
        if (contentTv != null) {
            contentTv.setHint(hint);
        }
        if (sign != null) {
            sign.setVisibility(isMust ? VISIBLE : GONE);
        }
    }

    /**
     * 存储点击之后的数据
     */
    public void initNextData(List<NodeActionBean.ValueListBean> listBeans, String title) {
        // Stores the list and the title without touching any view.
        this.title = title;
        this.listBeans = listBeans;
    }

    public void setData(String dataId, String content) {
        this.dataId = dataId;
        if (contentTv != null) {
            contentTv.setText(content);
        }
    }

    public boolean isAction() {
        if (contentTv == null) {
            return false;
        }
        // True only when both an id string and shown text exist; setData("", "") makes it false.
        if (TextUtils.isEmpty(dataId)) {
            return false;
        }
        if (contentTv != null && TextUtils.isEmpty(contentTv.getText().toString())) {
            return false;
        }
        return true;
    }

    public String getDataId() {
        return dataId;
    }

    /**
     * 获取文本框的数据
     */
    public String getData() {
        return contentTv.getText().toString().trim();
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public String getViewId() {
        return viewId;
    }

    /**
     * Does not call super, so the View's own clickable flag is untouched; the override only gates
     * the row listener and hides the arrow when false.
     */
    @Override
    public void setClickable(boolean clickable) {
        this.isClickable = clickable;
        if (isClickable) {
            imgLeft.setVisibility(VISIBLE);
        } else {
            imgLeft.setVisibility(GONE);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                // Only request code 10003 is handled; other codes and non-OK results leave the
                // field unchanged. The "listBeans" extra must hold a serializable list of
                // ValueListBean.
                case 10003:
                    List<NodeActionBean.ValueListBean> list = (List<NodeActionBean.ValueListBean>) data.getSerializableExtra("listBeans");
                    if (!EmptyUtil.isEmpty(list)) {
                        String resultData = "";
                        String resultId = "";
                        for (NodeActionBean.ValueListBean beanNext : list) {
                            if (beanNext.isChecked) {
                                // Example: with A (id 1) and C (id 3) checked and B unchecked, the
                                // text becomes "A,C" and the id "1,3". If nothing is checked, both
                                // stay empty.
                                if (TextUtils.isEmpty(resultData)) {
                                    resultData = beanNext.name;
                                    resultId = beanNext.valueId;
                                } else {
                                    resultData = resultData + "," + beanNext.name;
                                    resultId = resultId + "," + beanNext.valueId;
                                }
                            }
                        }
                        setData(resultId, resultData);
                    } else {
                        // An empty or missing list clears the selection.
                        setData("", "");
                    }
                    break;
            }
        }
    }

    public interface OnClickInterface {
        void OnClick();
    }

    public void setOnClickInterface(OnClickInterface onClickInterface) {
        this.onClickInterface = onClickInterface;
    }
}
