/*
 * A single-choice form row that shows a title, a hint, a required mark and the chosen value's
 * name. A tap on the inner layout is forwarded to OnClickInterface, unless clicks were disabled
 * with setClickable(false). The chosen value comes back through setData, either directly or from
 * onActivityResult for request 10002. setData stores the id, shows the name and reports the id to
 * SetDataInterface. isAction tells the host whether both an id and a visible name are present.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import java.util.List;

public class NodeSingleChoseView extends FrameLayout {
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
    private String dataId;
    private List<NodeActionBean.ValueListBean> listBeans;
    /**
     * Gates taps on the inner layout. Defaults to true, so a new row responds once a listener is
     * set.
     */
    private boolean isClickable = true;//是否可以点击
    private String viewId;//viewId
    private NodeActionBean bean;
    /**
     * Public field that can also be set through setOnClickInterface. Taps are ignored while it is
     * null.
     */
    public OnClickInterface onClickInterface;
    private SetDataInterface setDataInterface;

    public NodeSingleChoseView(@NonNull Context context) {
        super(context);
        initView();
    }

    public NodeSingleChoseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NodeSingleChoseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_report_node_chose, null);
        ButterKnife.bind(this, view);
        addView(view);

        // The listener sits on the inner layout, not on this frame, so the overridden setClickable
        // gates taps through isClickable instead.
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickable && onClickInterface != null) {
                    onClickInterface.OnClick();
                }
            }
        });
    }

    public void initData(String title, String hint, boolean isMust) {
        this.isMust = isMust;
        // Each view is null-checked, so calls made after the bindings are cleared don't throw
        // here.
        if (titleTv != null) {
            titleTv.setText(title);
        }
        if (contentTv != null) {
            contentTv.setHint(hint);
        }
        if (sign != null) {
            sign.setVisibility(isMust ? View.VISIBLE : View.GONE);
        }
    }

    public void initNextData(List<NodeActionBean.ValueListBean> listBeans, String title) {
        this.title = title;
        this.listBeans = listBeans;
    }

    /**
     * The id is stored even when contentTv is null, but SetDataInterface is then not notified.
     */
    public void setData(String dataId, String content) {
        this.dataId = dataId;
        if (contentTv != null) {
            this.contentTv.setText(content);
            if (setDataInterface != null) {
                setDataInterface.setData(dataId);
            }
        }
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public String getViewId() {
        return viewId;
    }

    /**
     * Doesn't call super, so the frame's own clickable flag is untouched. It only toggles the
     * isClickable gate and the arrow image.
     */
    @Override
    public void setClickable(boolean clickable) {
        isClickable = clickable;
        if (clickable) {
            imgLeft.setVisibility(View.VISIBLE);
        } else {
            imgLeft.setVisibility(View.GONE);
        }
    }

    /**
     * True only when both the id and the shown text are non-empty. For example, an id with empty
     * text returns false.
     */
    public boolean isAction() {
        if (contentTv == null) {
            return false;
        }
        if (TextUtils.isEmpty(dataId)) {
            return false;
        }
        return contentTv == null || !TextUtils.isEmpty(contentTv.getText().toString());

    }

    public String getDataId() {
        return dataId;
    }

    public String getData() {
        return contentTv.getText().toString().trim();
    }

    public void setBean(NodeActionBean bean) {
        this.bean = bean;
    }

    public NodeActionBean getBean() {
        return bean;
    }

    /**
     * Only RESULT_OK with request code 10002 is handled. The result must carry a ValueListBean
     * under "REPORT_TYPE_RESULT_DATA", whose valueId becomes the id and whose name becomes the
     * text.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10002) {
                NodeActionBean.ValueListBean bean = (NodeActionBean.ValueListBean) data.getSerializableExtra("REPORT_TYPE_RESULT_DATA");
                setData(bean.valueId, bean.name);
            }
        }
    }

    public void setOnClickInterface(OnClickInterface onClickInterface) {
        this.onClickInterface = onClickInterface;
    }

    public void SetDataInterface(SetDataInterface setDataInterface) {
        this.setDataInterface = setDataInterface;
    }

    public interface OnClickInterface {
        void OnClick();
    }

    public interface SetDataInterface {
        void setData(String id);
    }
}
