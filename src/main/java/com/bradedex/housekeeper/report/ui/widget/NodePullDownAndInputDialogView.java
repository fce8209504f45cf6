/*
 * A form row with a title, a required-field marker, an editable text field, an optional dropdown
 * icon and a description line. Tapping the icon hides the soft keyboard and opens a choice dialog
 * over listBeans. The checked option's name goes into the text field and its valueId into dataId,
 * which callers read back with getDataContent and getDataId. setTvDesc splits the description
 * around known DataMaintenanceUnitEnum values and turns each one into a coloured 《fileName》 link
 * that opens TbsTengXunActivity. Those links build and launch through mContext, so setContext must
 * be called before setTvDesc.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.bradedex.housekeeper.report.ui.activity.DataMaintenanceUnitEnum;
import com.bradedex.housekeeper.report.ui.activity.TbsTengXunActivity;
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;
import com.bradedex.housekeeper.report.utils.KeyboardUtils;
import com.bradedex.housekeeper.report.utils.SpannableStringUtils;
import com.bradedex.housekeeper.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles taps on the dropdown icon itself; the row's own click flag is not used (see
 * setClickable).
 */
public class NodePullDownAndInputDialogView extends FrameLayout implements View.OnClickListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_is_must)
    TextView tvIsMust;
    @BindView(R.id.et_choose)
    EditText etChoose;
    @BindView(R.id.img)
    ImageView img;
    /**
     * Gates onClick; only setClickable changes it, and it starts true even though the icon starts
     * hidden.
     */
    private boolean isClickable = true;

    private NodeActionBean bean;
    /**
     * Options shown in the dialog; after each choice it is replaced by the list the dialog
     * returns, so the checked states carry over to the next opening.
     */
    List<NodeActionBean.ValueListBean> listBeans = new ArrayList<>();
    /**
     * Id of the current choice, empty until setData or a dialog choice; typing into etChoose by
     * hand leaves it unchanged.
     */
    private String dataId = "";
    @BindView(R.id.tv_desc_p)
    TextView tvDesc;
    /**
     * Used for link colours and for starting the document activity; it stays null until setContext
     * is called.
     */
    private Context mContext;

    public void setContext(Context context) {
        this.mContext = context;
    }

    public NodePullDownAndInputDialogView(Context context) {
        super(context);
        initView();
    }

    public NodePullDownAndInputDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NodePullDownAndInputDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated with a null root, so the layout root's own layout_ attributes are dropped and
        // addView gives it FrameLayout's default parameters.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_node_action_view8, null);
        // Binding runs against the inflated view before it is attached, which works because
        // lookups are made inside that view.
        ButterKnife.bind(this, view);
        addView(view);
        // The dropdown icon stays hidden until setClickable(true) is called.
        img.setVisibility(View.GONE);
        img.setOnClickListener(this);
    }

    /**
     * 设置提示语
     */
    public void setHint(String hint) {
        etChoose.setHint(hint);
    }

    /**
     * Sets the shown text and the id together, for example to restore a saved choice; it does not
     * change the checked flags in listBeans.
     */
    public void setData(String data, String id) {
        etChoose.setText(data);
        dataId = id;
    }

    public void setDescVisibility(int visibility) {
        tvDesc.setVisibility(visibility);
    }

    public void setTvDesc(String str) {
        // A null or empty description hides the line entirely.
        if (TextUtils.isEmpty(str)) {
            tvDesc.setVisibility(GONE);
        } else {
            // Without LinkMovementMethod the ClickableSpans below would draw but never receive
            // taps.
            tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
            String[] stringData = replaceString(str);
//                处理带《》文件的文字
            if (!EmptyUtil.isEmpty(stringData)) {
                SpannableStringUtils.Builder builder = getBuilder(stringData);
                tvDesc.setText(builder.create());
                tvDesc.setVisibility(VISIBLE);
            }
        }
    }


    /*
     * 带《》文件的文字处理，文件名显示为可点击链接
     */
    public SpannableStringUtils.Builder getBuilder(String[] splitArray) {
        // Appends the pieces in order, replacing any piece that exactly equals an enum value with
        // its bracketed file name as a link. For example, "see X now" with X the COORDINATE_UPDATE
        // value arrives as ["see ", X, " now"] and comes out as "see 《fileName》 now" with only the
        // middle part clickable.
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(mContext, "");
        for (String str : splitArray) {
            if (str.equals(DataMaintenanceUnitEnum.DATA_MAINTENANCE_COORDINATE_UPDATE.getValue())) {
                // Every branch below follows this pattern for a different enum entry. Adding a new
                // entry needs a branch here and a matching replace step in replaceString, or its
                // text stays plain.
                builder.append("《" + DataMaintenanceUnitEnum.DATA_MAINTENANCE_COORDINATE_UPDATE.getFileName() + "》")
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // The tap opens TbsTengXunActivity with the entry's url and file
                                // name and with "down" set to false.
                                Intent intent = new Intent(mContext, TbsTengXunActivity.class);
                                intent.putExtra("fileUrl", DataMaintenanceUnitEnum.DATA_MAINTENANCE_COORDINATE_UPDATE.getUrl());
                                intent.putExtra("fileName", DataMaintenanceUnitEnum.DATA_MAINTENANCE_COORDINATE_UPDATE.getFileName());
                                intent.putExtra("down", false);
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // Replaces ClickableSpan's default look with the laser_color
                                // colour and no underline.
                                ds.linkColor = ContextCompat.getColor(mContext, R.color.laser_color);
                                ds.setUnderlineText(false);
                            }
                        })
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.laser_color));
            } else if (str.equals(DataMaintenanceUnitEnum.DATA_MAINTENANCE_PERFORM_REPAIRS.getValue())) {
                builder.append("《" + DataMaintenanceUnitEnum.DATA_MAINTENANCE_PERFORM_REPAIRS.getFileName() + "》")
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(mContext, TbsTengXunActivity.class);
                                intent.putExtra("fileUrl", DataMaintenanceUnitEnum.DATA_MAINTENANCE_PERFORM_REPAIRS.getUrl());
                                intent.putExtra("fileName", DataMaintenanceUnitEnum.DATA_MAINTENANCE_PERFORM_REPAIRS.getFileName());
                                intent.putExtra("down", false);
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.linkColor = ContextCompat.getColor(mContext, R.color.laser_color);
                                ds.setUnderlineText(false);
                            }
                        })
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.laser_color));
            } else if (str.equals(DataMaintenanceUnitEnum.DATA_MAINTENANCE_OPEN_EXTERNAL_UPDATE.getValue())) {
                builder.append("《" + DataMaintenanceUnitEnum.DATA_MAINTENANCE_OPEN_EXTERNAL_UPDATE.getFileName() + "》")
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(mContext, TbsTengXunActivity.class);
                                intent.putExtra("fileUrl", DataMaintenanceUnitEnum.DATA_MAINTENANCE_OPEN_EXTERNAL_UPDATE.getUrl());
                                intent.putExtra("fileName", DataMaintenanceUnitEnum.DATA_MAINTENANCE_OPEN_EXTERNAL_UPDATE.getFileName());
                                intent.putExtra("down", false);
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.linkColor = ContextCompat.getColor(mContext, R.color.laser_color);
                                ds.setUnderlineText(false);
                            }
                        })
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.laser_color));
            } else if (str.equals(DataMaintenanceUnitEnum.DATA_MAINTENANCE_COMPLETE_UPDATE.getValue())) {
                builder.append("《" + DataMaintenanceUnitEnum.DATA_MAINTENANCE_COMPLETE_UPDATE.getFileName() + "》")
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(mContext, TbsTengXunActivity.class);
                                intent.putExtra("fileUrl", DataMaintenanceUnitEnum.DATA_MAINTENANCE_COMPLETE_UPDATE.getUrl());
                                intent.putExtra("fileName", DataMaintenanceUnitEnum.DATA_MAINTENANCE_COMPLETE_UPDATE.getFileName());
                                intent.putExtra("down", false);
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.linkColor = ContextCompat.getColor(mContext, R.color.laser_color);
                                ds.setUnderlineText(false);
                            }
                        })
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.laser_color));

            } else if (str.equals(DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_WITHHOLD.getValue())) {
                builder.append("《" + DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_WITHHOLD.getFileName() + "》")
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(mContext, TbsTengXunActivity.class);
                                intent.putExtra("fileUrl", DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_WITHHOLD.getUrl());
                                intent.putExtra("fileName", DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_WITHHOLD.getFileName());
                                intent.putExtra("down", false);
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.linkColor = ContextCompat.getColor(mContext, R.color.laser_color);
                                ds.setUnderlineText(false);
                            }
                        })
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.laser_color));

            } else if (str.equals(DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_UPDATE.getValue())) {
                builder.append("《" + DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_UPDATE.getFileName() + "》")
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(mContext, TbsTengXunActivity.class);
                                intent.putExtra("fileUrl", DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_UPDATE.getUrl());
                                intent.putExtra("fileName", DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_UPDATE.getFileName());
                                intent.putExtra("down", false);
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.linkColor = ContextCompat.getColor(mContext, R.color.laser_color);
                                ds.setUnderlineText(false);
                            }
                        })
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.laser_color));
            } else {
                // Ordinary text between links, including empty pieces produced by split, is
                // appended as is.
                builder.append(str);
            }
        }
        return builder;
    }

    private String[] replaceString(String desc) {
        // Wraps every occurrence of each enum value in "%#" markers and then splits on "%#", so
        // each value becomes its own array element. For example, "X tail" becomes "%#X%# tail" and
        // splits to ["", "X", " tail"]: a leading empty piece is kept, while trailing empty pieces
        // are dropped by String.split. Any literal "%#" already in the text also becomes a split
        // point.
        return desc.replace(DataMaintenanceUnitEnum.DATA_MAINTENANCE_COORDINATE_UPDATE.getValue(), "%#" + DataMaintenanceUnitEnum.DATA_MAINTENANCE_COORDINATE_UPDATE.getValue() + "%#")
                .replace(DataMaintenanceUnitEnum.DATA_MAINTENANCE_PERFORM_REPAIRS.getValue(), "%#" + DataMaintenanceUnitEnum.DATA_MAINTENANCE_PERFORM_REPAIRS.getValue() + "%#")
                .replace(DataMaintenanceUnitEnum.DATA_MAINTENANCE_OPEN_EXTERNAL_UPDATE.getValue(), "%#" + DataMaintenanceUnitEnum.DATA_MAINTENANCE_OPEN_EXTERNAL_UPDATE.getValue() + "%#")
                .replace(DataMaintenanceUnitEnum.DATA_MAINTENANCE_COMPLETE_UPDATE.getValue(), "%#" + DataMaintenanceUnitEnum.DATA_MAINTENANCE_COMPLETE_UPDATE.getValue() + "%#")
                .replace(DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_WITHHOLD.getValue(), "%#" + DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_WITHHOLD.getValue() + "%#")
                .replace(DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_UPDATE.getValue(), "%#" + DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_UPDATE.getValue() + "%#")
                .split("%#");
    }

    public void setBean(NodeActionBean bean) {
        this.bean = bean;
    }

    public NodeActionBean getBean() {
        return bean;
    }

    /**
     * Keeps the caller's list by reference, so the dialog may change the checked flags of that
     * same list.
     */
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
            // Uses the static BaseActivity.activity for both the keyboard and the dialog, not
            // mContext or getContext().
            KeyboardUtils.hideSoftInput(BaseActivity.activity);
            // Passes true as the third argument, where NodePullDownAndInputView passes false.
            DialogUtils.getInstance().showReasonDialog(BaseActivity.activity, listBeans, true, new DialogUtils.OnChooseReasonInterFace() {
                @Override
                public void checkReasons(List<NodeActionBean.ValueListBean> list) {
                    listBeans = list;
                    // The loop does not stop at the first match: if several items are checked, the
                    // last one wins. If none is checked, the text and dataId stay as they were.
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
        // Returns the trimmed field text, which may be typed text rather than an option name; for
        // example "  abc " gives "abc".
        return etChoose.getText().toString().trim();
    }

    public void setAction(boolean action) {
        // Turns editing of the text field on or off; the dropdown icon and isClickable are not
        // affected.
        etChoose.setEnabled(action);
        etChoose.setFocusable(action);
        etChoose.setFocusableInTouchMode(action);
        etChoose.setClickable(action);
    }
}
