/*
 * Shows one selectable report parameter as a title, a required mark and a chosen value, and keeps
 * the id behind that value together with the chosen user's details. Callers call initData to set
 * the title, hint and required mark, then setData once a choice is made. isAction and the getters
 * read the choice back when the form is checked. The value list and the user fields are only
 * stored here so callers can read them back.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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

public class ReportChoseView extends FrameLayout {
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.content)
    TextView contentTv;
    @BindView(R.id.sign)
    TextView sign;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.layout)
    LinearLayout layout;


    private boolean isMust;
    /**
     * Starts as an empty string, so isAction reports false until setData supplies an id.
     */
    private String dataId = "";
    //记录用户选择
    private String userName;
    private String userPhone;
    private String userId;

    /**
     * Only the three-argument setData changes this flag, and it starts out true.
     */
    public boolean isCanModify() {
        return isCanModify;
    }

    /**
     * 是否可以修改
     */
    private boolean isCanModify = true;
    /**
     * 参数项的值
     */
    private List<NodeActionBean.ValueListBean> labelListBeanList;

    public ReportChoseView(Context context) {
        super(context);
        initView();
    }

    public ReportChoseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportChoseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The inflated layout is bound before it is added; the bound fields stay null until bind
        // returns.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_report_chose, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * 初始化数据
     * @param title   参数标题
     * @param hint    参数提示
     * @param isMust  是否必选
     */
    public void initData(String title, String hint, boolean isMust) {
        this.isMust = isMust;
        if (null != titleTv) {
            titleTv.setText(title);
        }
        if (null != contentTv) {
            contentTv.setHint(hint);
        }
        if (null != sign) {
            // The mark shows for required parameters; otherwise it is GONE and takes no space.
            sign.setVisibility(isMust ? VISIBLE : GONE);
        }

    }

    public void setIsMust(boolean isMust) {
        if (null != sign) {
            sign.setVisibility(isMust ? VISIBLE : GONE);
        }
    }

    /**
     *
     * @param dataId  参数的id值
     * @param content 参数的name
     */
    public void setData(String dataId, String content) {
        this.dataId = dataId;
        if (contentTv != null) {
            contentTv.setText(content);
        }

    }

    /**
     *
     * @param dataId  参数的id值
     * @param content 参数的name
     * @param isCanModify 是否可以修改
     */
    public void setData(String dataId, String content,boolean isCanModify) {
        this.isCanModify = isCanModify;
        this.dataId = dataId;
        if (contentTv != null) {
            contentTv.setText(content);
        }

        //如果不可以修改隐藏箭头
        if (this.isCanModify) {
            // Unlike the other setters, this one uses imgLeft without a null check, so this
            // overload must not run after the binding's unbind.
            imgLeft.setVisibility(VISIBLE);
        } else {
            imgLeft.setVisibility(GONE);
        }

    }
    //参数的值列表
    public List<NodeActionBean.ValueListBean> getLabelListBeanList() {
        return labelListBeanList;
    }
    //设置参数值列表
    public void setLabelListBeanList(List<NodeActionBean.ValueListBean> labelListBeanList) {
        this.labelListBeanList = labelListBeanList;
    }

    /**
     * 是否已经填写
     *
     * @return
     */
    public boolean isAction() {
        // A choice counts as filled only when it has both an id and visible text. For example,
        // setData("", "Room 3") still gives false because the id is empty, and a null id also
        // counts as empty.
        if (contentTv == null) {
            return false;
        }
        if (TextUtils.isEmpty(dataId)) {
            return false;
        }

        if (contentTv != null) {
            if (TextUtils.isEmpty(contentTv.getText().toString())) {
                return false;
            }
        }

        return true;
    }

    public String getDataId() {
        return dataId;
    }

    /**
     * Trims the displayed text, while isAction tests it untrimmed, so a value made only of spaces
     * passes isAction yet reads back here as an empty string.
     */
    public String getData(){
        return contentTv.getText().toString().trim();
    }

    /**
     * 记录用户选择
     * @param userName
     * @param userPhone
     * @param userId
     */
    public void serUserInfo(String userName,String userPhone,String userId){
        // Values are stored as given, and the getters return null until this has been called.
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

    public void setTitleColor(int color){
        // The argument is a color resource id, resolved against this view's context, not a packed
        // color value.
        titleTv.setTextColor(ContextCompat.getColor(getContext(),color));
    }
}
