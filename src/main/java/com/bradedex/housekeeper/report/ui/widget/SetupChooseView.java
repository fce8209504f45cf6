/*
 * Settings row that shows a title, a chosen value or a hint, a required icon and an optional
 * divider. It also carries the id and extra data of the chosen item for the screen that owns it.
 * XML attributes are read into the v-prefixed fields first, and initView then inflates the layout
 * and applies them, so attribute reading must come before inflation. The remaining setters and
 * getters only hold values for callers. Only setData and setImgIsMust change the views.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.NodeActionBean;

import java.util.List;

/**
 * 设置选择界面
 */

public class SetupChooseView extends FrameLayout {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_is_must)
    ImageView imgIsMust;
    @BindView(R.id.tv_conetnt)
    TextView tvConetnt;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.line)
    View line;

    /**
     * Only initAttr fills these. With the one-argument constructor they stay null and false, so
     * the row starts with empty text and with both the required icon and the divider hidden.
     */
    private String vTitle, vContent, vHint;
    private boolean vShowLine, vMust;

    /**
     * Id of the chosen item, stored together with the displayed text by setData.
     */
    private String dataId;
    private String userName, userPhone, userId;
    private List<NodeActionBean.ValueListBean> labelListBeanList;

    public SetupChooseView(Context context) {
        super(context);
        initView();
    }

    public SetupChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
        initView();
    }

    public SetupChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_setup, null);
        ButterKnife.bind(this, view);
        addView(view);
        tvTitle.setText(vTitle);
        tvConetnt.setText(vContent);
        tvConetnt.setHint(vHint);
        if (vMust) {
            imgIsMust.setVisibility(VISIBLE);
        } else {
            imgIsMust.setVisibility(GONE);
        }
        if (vShowLine) {
            line.setVisibility(VISIBLE);
        } else {
            line.setVisibility(GONE);
        }

    }

    private void initAttr(Context context, AttributeSet attrs) {
        // Each number is an index into the generated R.styleable.SetupChooseView array, so it must
        // match that array's order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SetupChooseView);

        // indices into the SetupChooseView styleable: title, content, hint, show line, is must
        vTitle = typedArray.getString(4);
        vContent = typedArray.getString(0);
        vHint = typedArray.getString(1);
        // Both flags default to true when the attribute is absent. An XML-declared row therefore
        // shows the divider and the required icon unless the XML turns them off.
        vShowLine = typedArray.getBoolean(3, true);
        vMust = typedArray.getBoolean(2, true);
        typedArray.recycle();

    }


    public void setImgIsMust(boolean vMust) {
        if (vMust) {
            imgIsMust.setVisibility(VISIBLE);
        } else {
            imgIsMust.setVisibility(GONE);
        }
    }

    public void setData(String content , String dataId) {
        tvConetnt.setText(content);
        this.dataId = dataId;
    }

    /**
     * Reads back what the text view currently holds. When nothing has been set this is an empty
     * string, not the hint.
     */
    public String getContent() {
        return tvConetnt.getText().toString();
    }

    public String getDataId() {
        return dataId;
    }

    public void serUserInfo(String userName, String userPhone, String userId) {
        this.userName = userName;
        this.userPhone = userPhone;
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserId() {
        return userId;
    }

    public List<NodeActionBean.ValueListBean> getLabelListBeanList() {
        return labelListBeanList;
    }

    public void setLabelListBeanList(List<NodeActionBean.ValueListBean> labelListBeanList) {
        this.labelListBeanList = labelListBeanList;
    }
}
