/*
 * A form field for a report node: a title, a required marker, a text box with a character counter,
 * and a row for picking a reply template. Callers set the title with setData before setReasons,
 * which derives the follow-up and template labels from that title and shows the template row only
 * when options exist. Tapping the row, or passing data to setReplaceData, fills the placeholders
 * in each option text and opens a dialog. The chosen option's text and id then become the box
 * content and the value of getTemplateId. Without replacement data, a tap is handed to the
 * listener from setTemplateListener.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.model.ReplaceBean;
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;
import com.bradedex.housekeeper.report.utils.KeyboardUtils;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NodeInputTextView extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_is_must)
    TextView tvIsMust;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_follow_up_name)
    TextView tvFollowUpName;
    @BindView(R.id.tv_check_template)
    TextView tvCheckTemplate;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.ll_check_template)
    LinearLayout llCheckTemplate;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;

    /**
     * Receives template-row taps when replaceBean is null; onClick calls it without a null check,
     * so it must be set before the row can be tapped in that state.
     */
    OnTemplateClickInterface onTemplateClickInterface;
    /**
     * Saved by setData; setReasons calls replace on it, so setData must run first.
     */
    private String title;
    /**
     * Id of the option whose text was last put in the box through setText; null until then, and
     * setDefultText leaves it unchanged.
     */
    private String templateId;
    /**
     * Values substituted into template placeholders; when non-null, a row tap opens the dialog
     * directly instead of calling onTemplateClickInterface.
     */
    private ReplaceBean replaceBean;
    /**
     * Template options, replaced by setReasons and by the list the dialog returns;
     * openFollowUpDialog rewrites their optionContent in place.
     */
    List<NodeActionBean.ValueListBean> listBeans = new ArrayList<>();

    private NodeActionBean bean;

    public NodeInputTextView(Context context) {
        super(context);
        initView();
    }

    public NodeInputTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NodeInputTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the layout root's XML layout params are not applied and
        // addView gives it this FrameLayout's defaults. Binding must come before the listener
        // setup below, because etContent and llCheckTemplate are null until then.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_node_action_view4, null);
        ButterKnife.bind(this, view);
        addView(view);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the raw length, spaces included, over 800: typing "ab " shows
                // 3/800 while getData returns "ab". The watcher only updates the label and does
                // not limit input.
                if (!TextUtils.isEmpty(etContent.getText().toString())) {
                    tvNum.setText(etContent.getText().toString().length() + "/800");
                } else {
                    tvNum.setText("0/800");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        llCheckTemplate.setOnClickListener(this);
    }

    /**
     * 获取文本框的数据
     */
    public String getData() {
        // Trimmed, so input made only of whitespace comes back as an empty string.
        return etContent.getText().toString().trim();
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setBean(NodeActionBean bean) {
        this.bean = bean;
    }

    public NodeActionBean getBean() {
        return bean;
    }

    /**
     * 填充数据
     */
    public void setData(String title, boolean isMust) {
        this.title = title;
        tvTitle.setText(title);
        if (isMust) {//必填
            tvIsMust.setVisibility(View.VISIBLE);
        } else {
            tvIsMust.setVisibility(View.GONE);
        }
    }

    public void setHint(String hint) {
        etContent.setHint(hint);
    }

    public void setText(String text, String id) {
        // Setting the text fires the watcher, so the counter follows; the id stored with it lets
        // getTemplateId report which template produced the text.
        etContent.setText(text);
        this.templateId = id;
    }

    /**
     * Unlike setText, this keeps the current templateId.
     */
    public void setDefultText(String text) {
        etContent.setText(text);
    }

    /**
     * @param type 1首次，其他为过程
     */
    public void setReasons(int type, List<NodeActionBean.ValueListBean> listBeans) {
        this.listBeans = listBeans;
        // The template row is hidden when no options are given and shown otherwise.
        if (ListUtils.isEmpty(this.listBeans)) {
            llCheck.setVisibility(GONE);
        } else {
            llCheck.setVisibility(VISIBLE);
        }
        // Every "情况" and "原因" is removed from the title. For a title "X原因", type 1 gives "首次X",
        // any other type gives "过程X", and the template row reads "选择X回复模板".
        if (type == 1) {
            tvFollowUpName.setText("首次" + title.replace("情况", "").replace("原因", ""));
        } else {
            tvFollowUpName.setText("过程" + title.replace("情况", "").replace("原因", ""));
        }

        tvCheckTemplate.setText("选择" + title.replace("情况", "").replace("原因", "") + "回复模板");
    }

    public void setReplaceData(ReplaceBean replaceBean) {
        this.replaceBean = replaceBean;
        // The dialog opens at once with whatever listBeans holds at this moment, so setReasons
        // should supply the options before this is called.
        if (this.replaceBean != null) {//有替换数据时直接展示模板
            openFollowUpDialog();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_check_template://选择模板
                // The keyboard is hidden through the static BaseActivity.activity before the
                // dialog or the callback takes over.
                KeyboardUtils.hideSoftInput(BaseActivity.activity);//隐藏键盘
                if (replaceBean != null) {
                    openFollowUpDialog();
                } else {
                    onTemplateClickInterface.templateClick();
                }
                break;
        }
    }

    public void openFollowUpDialog() {
        //替换模板中的占位符
        for (NodeActionBean.ValueListBean bean : listBeans) {
            // Rewrites the shared option objects in place, so a later call finds those tokens
            // already replaced and keeps the earlier values. In this class the method is reached
            // only with a non-null replaceBean, whose fields replacePlaceholder reads directly.
            bean.optionContent = replacePlaceholder(bean.optionContent, replaceBean);
        }

        DialogUtils.getInstance().showFollowUpDialog(BaseActivity.activity, listBeans, new DialogUtils.OnChooseFollowUpInterFace() {
            @Override
            public void checkFollowUpReasons(List<NodeActionBean.ValueListBean> listBeans) {
                // Keeps the returned list so checked states carry over to the next opening.
                NodeInputTextView.this.listBeans = listBeans;
                for (NodeActionBean.ValueListBean bean : listBeans) {
                    if (bean.isChecked) {
                        // Each checked option calls setText in list order, so with several checked
                        // the last one's text and id win. With none checked, the box is left
                        // unchanged.
                        setText(bean.optionContent, bean.optionId);
                    }
                }
            }
        });
    }


    /**
     * Replaces every occurrence of each known bracketed token with the matching field of bean, or
     * with a bracketed Chinese label for that field when the field is null or empty. Example:
     * "[room] by [dutyName]" with room "3-201" and an empty dutyName gives "3-201 by [责任人姓名]". s
     * and bean must be non-null. The checks run in sequence on the already substituted string, so
     * a substituted value that contains a later token is replaced too.
     */
    public String replacePlaceholder(String s, ReplaceBean bean) {
        String str = s;
        if (str.contains("[proName]")) {
            if (!TextUtils.isEmpty(bean.proName)) {
                str = str.replace("[proName]", bean.proName);
            } else {
                str = str.replace("[proName]", "[项目名称]");
            }
        }
        if (str.contains("[format]")) {
            if (!TextUtils.isEmpty(bean.format)) {
                str = str.replace("[format]", bean.format);
            } else {
                str = str.replace("[format]", "[业态]");
            }
        }
        if (str.contains("[ownerName]")) {
            if (!TextUtils.isEmpty(bean.ownerName)) {
                str = str.replace("[ownerName]", bean.ownerName);
            } else {
                str = str.replace("[ownerName]", "[业主姓名]");
            }
        }
        if (str.contains("[ownerTel]")) {
            if (!TextUtils.isEmpty(bean.ownerTel)) {
                str = str.replace("[ownerTel]", bean.ownerTel);
            } else {
                str = str.replace("[ownerTel]", "[业主电话]");
            }
        }
        if (str.contains("[room]")) {
            if (!TextUtils.isEmpty(bean.room)) {
                str = str.replace("[room]", bean.room);
            } else {
                str = str.replace("[room]", "[房间号]");
            }
        }
        if (str.contains("[propertyName]")) {
            if (!TextUtils.isEmpty(bean.propertyName)) {
                str = str.replace("[propertyName]", bean.propertyName);
            } else {
                str = str.replace("[propertyName]", "[物业名称]");
            }
        }
        if (str.contains("[property]")) {
            if (!TextUtils.isEmpty(bean.property)) {
                str = str.replace("[property]", bean.property);
            } else {
                str = str.replace("[property]", "[物业电话]");
            }
        }
        if (str.contains("[constructionName]")) {
            if (!TextUtils.isEmpty(bean.constructionName)) {
                str = str.replace("[constructionName]", bean.constructionName);
            } else {
                str = str.replace("[constructionName]", "[施工方名称]");
            }
        }
        if (str.contains("[housekeeperName]")) {
            if (!TextUtils.isEmpty(bean.housekeeperName)) {
                str = str.replace("[housekeeperName]", bean.housekeeperName);
            } else {
                str = str.replace("[housekeeperName]", "[管家姓名]");
            }
        }
        if (str.contains("[housekeeperTel]")) {
            if (!TextUtils.isEmpty(bean.housekeeperTel)) {
                str = str.replace("[housekeeperTel]", bean.housekeeperTel);
            } else {
                str = str.replace("[housekeeperTel]", "[管家电话]");
            }
        }
        if (str.contains("[dutyName]")) {
            if (!TextUtils.isEmpty(bean.dutyName)) {
                str = str.replace("[dutyName]", bean.dutyName);
            } else {
                str = str.replace("[dutyName]", "[责任人姓名]");
            }
        }
        if (str.contains("[dutyTel]")) {
            if (!TextUtils.isEmpty(bean.dutyTel)) {
                str = str.replace("[dutyTel]", bean.dutyTel);
            } else {
                str = str.replace("[dutyTel]", "[责任人电话]");
            }
        }
        if (str.contains("[issues]")) {
            if (!TextUtils.isEmpty(bean.issues)) {
                str = str.replace("[issues]", bean.issues);
            } else {
                str = str.replace("[issues]", "[问题描述]");
            }
        }
        if (str.contains("[executionResult]")) {
            if (!TextUtils.isEmpty(bean.executionResult)) {
                str = str.replace("[executionResult]", bean.executionResult);
            } else {
                str = str.replace("[executionResult]", "[处理结果]");
            }
        }
        if (str.contains("[date]")) {
            // Uses the device clock and default locale at call time; [date] becomes year, month
            // and day with Chinese unit characters, and [time] only the hour followed by 时.
            str = str.replace("[date]", TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())));
        }
        if (str.contains("[time]")) {
            str = str.replace("[time]", TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("HH时", Locale.getDefault())));
        }
        return str;
    }

    /**
     * 单独模板选择点击回调
     */
    public void setTemplateListener(OnTemplateClickInterface onTemplateClickInterface) {
        this.onTemplateClickInterface = onTemplateClickInterface;
    }

    public interface OnTemplateClickInterface {
        void templateClick();
    }
}
