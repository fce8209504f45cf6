/*
 * A form row like the dialog variant but without a description line: a title, a required marker, a
 * text field and a dropdown icon. Tapping the icon opens the choice dialog over listBeans, then
 * copies the checked option's name into the field and its valueId into dataId. The icon is visible
 * from the start, and setIsMust writes the required flag into the held NodeActionBean as well as
 * the marker.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;
import com.bradedex.housekeeper.report.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写的下拉数据筛选
 */
public class NodePullDownAndInputView extends FrameLayout implements View.OnClickListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_is_must)
    TextView tvIsMust;
    @BindView(R.id.et_choose)
    EditText etChoose;
    @BindView(R.id.img)
    ImageView img;
    private boolean isClickable = true;

    private NodeActionBean bean;
    List<NodeActionBean.ValueListBean> listBeans = new ArrayList<>();
    private String dataId = "";


    public NodePullDownAndInputView(Context context) {
        super(context);
        initView();
    }

    public NodePullDownAndInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NodePullDownAndInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // A null root means the layout root's layout_ attributes are dropped, and addView applies
        // FrameLayout defaults.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_node_action_view8, null);
        ButterKnife.bind(this, view);
        addView(view);

        // Unlike the dialog variant, the icon is not hidden here, so it shows until
        // setClickable(false) is called.
        img.setOnClickListener(this);
    }

    /**
     * 设置提示语
     */
    public void setHint(String hint) {
        etChoose.setHint(hint);
    }

    /**
     * Sets the displayed name and its id together without touching the checked flags in listBeans.
     */
    public void setData(String name, String id) {
        etChoose.setText(name);
        dataId = id;
    }


    public void setBean(NodeActionBean bean) {
        this.bean = bean;
    }

    public NodeActionBean getBean() {
        return bean;
    }

    public void setDatas(List<NodeActionBean.ValueListBean> listBeans) {
        this.listBeans = listBeans;
    }

    /**
     * @param title  标题
     * @param isMust 是否必填
     */
    public void setTitle(String title, boolean isMust) {
        tvTitle.setText(title);
        if (isMust) {
            tvIsMust.setVisibility(View.VISIBLE);
        } else {
            tvIsMust.setVisibility(View.GONE);
        }

    }

    /**
     * Requires setBean to have been called first, since it writes bean.isWrite: 1 when required, 0
     * when not. setTitle, by contrast, only changes the marker.
     */
    public void setIsMust(boolean isMust) {
        if (isMust) {
            tvIsMust.setVisibility(View.VISIBLE);
            bean.isWrite = 1;
        } else {
            tvIsMust.setVisibility(View.GONE);
            bean.isWrite = 0;
        }

    }

    @Override
    public void setClickable(boolean isClick) {
        this.isClickable = isClick;
        if (isClick) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (isClickable) {
            KeyboardUtils.hideSoftInput(BaseActivity.activity);
            // Opens the dialog with false as the third argument, where the dialog variant passes
            // true.
            DialogUtils.getInstance().showReasonDialog(BaseActivity.activity, listBeans, false, new DialogUtils.OnChooseReasonInterFace() {
                @Override
                public void checkReasons(List<NodeActionBean.ValueListBean> list) {
                    // Keeping the returned list means the dialog reopens with the same checks.
                    listBeans = list;
                    // If several items are checked the last one wins; if none is, the text and
                    // dataId stay unchanged.
                    for (NodeActionBean.ValueListBean bean : list) {
                        if (bean.isChecked) {
                            etChoose.setText(bean.name);
                            dataId = bean.valueId;
                        }
                    }
                }
            });
        }
    }

    public String getDataId() {
        return dataId;
    }

    public String getDataContent() {
        // Returns the trimmed text, which may be typed by the user rather than chosen.
        return etChoose.getText().toString().trim();
    }


}
