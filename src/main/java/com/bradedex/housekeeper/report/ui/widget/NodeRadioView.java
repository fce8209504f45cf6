/*
 * A form widget shows a titled single-choice list of ReportRadioBean options in a grid, plus an
 * optional description line. initView inflates the layout, binds the views and wires the adapter;
 * initData then sets the title and options, and item taps or setCheckStatus keep exactly the
 * chosen items checked and tell the CheckChangeInterface listener. setTvDesc splits the
 * description around known DataMaintenanceUnitEnum keys and turns each key into a clickable
 * document link. setContext must be called before initData or setTvDesc, because the span builders
 * and link clicks use mContext rather than getContext().
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.adapter.ReportRadioAdapter;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.model.ReportRadioBean;
import com.bradedex.housekeeper.report.ui.activity.DataMaintenanceUnitEnum;
import com.bradedex.housekeeper.report.ui.activity.TbsTengXunActivity;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.SpannableStringUtils;
import com.bradedex.housekeeper.utils.EmptyUtil;

import java.util.List;

/**
 * Also acts as the adapter's item-click listener, so selection logic lives here rather than in
 * ReportRadioAdapter.
 */
public class NodeRadioView extends FrameLayout implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    private ReportRadioAdapter adapter;
    /**
     * Grid span count; 2 only until initData replaces it with the option count.
     */
    private int rowCount = 2;
    /**
     * Stored from initData; it only changes the title's marker, and nothing here checks that a
     * choice was made.
     */
    private boolean isMust;
    /**
     * Held only for callers through setBean/getBean; nothing in this class reads it.
     */
    private NodeActionBean bean;
    /**
     * When false, onItemClick ignores taps; setAction also copies the flag onto every item bean so
     * the adapter can render them.
     */
    private boolean isAction = true;
    /**
     * Context used for span colours and for starting the document viewer; stays null until
     * setContext is called.
     */
    private Context mContext;

    public NodeRadioView(Context context) {
        super(context);
        initView();

    }

    public NodeRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NodeRadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The new flag is also pushed to the current items and the list is redrawn; with no adapter or
     * no items, only the field changes, and items added later keep whatever flag their beans
     * already carry.
     */
    public void setAction(boolean action) {
        isAction = action;
        if (adapter != null && !ListUtils.isEmpty(adapter.getData())) {
            for (ReportRadioBean bean : adapter.getData()) {
                bean.setAction(isAction);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        // Inflated without a parent and added with addView at the end, so the layout becomes this
        // FrameLayout's single child.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_node_radio, null);
        // Fills titleTv, recyclerView and tvDesc from the inflated view through the generated
        // NodeRadioView_ViewBinding.
        ButterKnife.bind(this, view);
        if (recyclerView == null) {
            return;
        }
        // Nested scrolling is turned off so the grid scrolls with its enclosing container.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), rowCount));
        recyclerView.setAdapter(adapter = new ReportRadioAdapter(getContext()));
        adapter.setOnItemClickListener(this);
        addView(view);
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * A new GridLayoutManager is needed because the span count is fixed at construction; initData
     * passes the option count, so all options sit in one row (3 options means 3 columns).
     */
    private void setRowCount(int rowCount) {
        this.rowCount = rowCount;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), rowCount));
        }
    }

    public void setDescVisibility(int visibility) {
        tvDesc.setVisibility(visibility);
    }

    /**
     * An empty or null text hides the line. Otherwise a keyed text is shown with links; if
     * splitting yields no parts, the visibility is left unchanged.
     */
    public void setTvDesc(String desc) {
        if (TextUtils.isEmpty(desc)) {
            tvDesc.setVisibility(GONE);
        } else {
            // Without LinkMovementMethod the ClickableSpans added in getBuilder would not react to
            // taps.
            tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
            String[] s = replaceString(desc);
            if (!EmptyUtil.isEmpty(s)) {
                SpannableStringUtils.Builder builder = getBuilder(s);
                tvDesc.setText(builder.create());
                tvDesc.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Rebuilds the text part by part: a part that equals one of the six DataMaintenanceUnitEnum
     * values becomes its file name wrapped in 《 》 with a click span, and any other part, including
     * empty ones, is appended as plain text. Example: parts ["See ", KEY, " first"] give plain
     * "See ", a link, then plain " first".
     */
    public SpannableStringUtils.Builder getBuilder(String[] s) {
        // Starts from an empty builder so the appended parts alone make up the text.
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(mContext, "");
        for (String value : s) {
            if (value.equals(DataMaintenanceUnitEnum.DATA_MAINTENANCE_COORDINATE_UPDATE.getValue())) {
                // Each link opens TbsTengXunActivity with that entry's URL and file name and
                // "down" set to false. The six branches differ only in which enum entry they use,
                // so a new document type needs a branch here and a replace step in replaceString.
                builder.append("《" + DataMaintenanceUnitEnum.DATA_MAINTENANCE_COORDINATE_UPDATE.getFileName() + "》")
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(mContext, TbsTengXunActivity.class);
                                intent.putExtra("fileUrl", DataMaintenanceUnitEnum.DATA_MAINTENANCE_COORDINATE_UPDATE
                                        .getUrl());
                                intent.putExtra("fileName", DataMaintenanceUnitEnum.DATA_MAINTENANCE_COORDINATE_UPDATE
                                        .getFileName());
                                intent.putExtra("down", false);
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint paint) {
                                // updateDrawState sets the link colour and removes the default
                                // underline; setForegroundColor after the span applies the same
                                // colour to the text itself.
                                paint.linkColor = ContextCompat.getColor(mContext, R.color.laser_color);
                                paint.setUnderlineText(false);
                            }
                        }).setForegroundColor(ContextCompat.getColor(mContext, R.color.laser_color));
            } else if (value.equals(DataMaintenanceUnitEnum.DATA_MAINTENANCE_PERFORM_REPAIRS.getValue())) {
                builder.append("《" + DataMaintenanceUnitEnum.DATA_MAINTENANCE_PERFORM_REPAIRS.getFileName() + "》")
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(mContext, TbsTengXunActivity.class);
                                intent.putExtra("fileUrl", DataMaintenanceUnitEnum.DATA_MAINTENANCE_PERFORM_REPAIRS
                                        .getUrl());
                                intent.putExtra("fileName", DataMaintenanceUnitEnum.DATA_MAINTENANCE_PERFORM_REPAIRS
                                        .getFileName());
                                intent.putExtra("down", false);
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint paint) {
                                paint.linkColor = ContextCompat.getColor(mContext, R.color.laser_color);
                                paint.setUnderlineText(false);
                            }
                        }).setForegroundColor(ContextCompat.getColor(mContext, R.color.laser_color));
            } else if (value.equals(DataMaintenanceUnitEnum.DATA_MAINTENANCE_OPEN_EXTERNAL_UPDATE.getValue())) {
                builder.append("《" + DataMaintenanceUnitEnum.DATA_MAINTENANCE_OPEN_EXTERNAL_UPDATE.getFileName() +
                        "》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(mContext, TbsTengXunActivity.class);
                        intent.putExtra("fileUrl", DataMaintenanceUnitEnum.DATA_MAINTENANCE_OPEN_EXTERNAL_UPDATE
                                .getUrl());
                        intent.putExtra("fileName", DataMaintenanceUnitEnum.DATA_MAINTENANCE_OPEN_EXTERNAL_UPDATE
                                .getFileName());
                        intent.putExtra("down", false);
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint paint) {
                        paint.linkColor = ContextCompat.getColor(mContext, R.color.laser_color);
                        paint.setUnderlineText(false);
                    }
                }).setForegroundColor(ContextCompat.getColor(mContext, R.color.laser_color));
            } else if (value.equals(DataMaintenanceUnitEnum.DATA_MAINTENANCE_COMPLETE_UPDATE.getValue())) {
                builder.append("《" + DataMaintenanceUnitEnum.DATA_MAINTENANCE_COMPLETE_UPDATE.getFileName() + "》")
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(mContext, TbsTengXunActivity.class);
                                intent.putExtra("fileUrl", DataMaintenanceUnitEnum.DATA_MAINTENANCE_COMPLETE_UPDATE
                                        .getUrl());
                                intent.putExtra("fileName", DataMaintenanceUnitEnum.DATA_MAINTENANCE_COMPLETE_UPDATE
                                        .getFileName());
                                intent.putExtra("down", false);
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint paint) {
                                paint.linkColor = ContextCompat.getColor(mContext, R.color.laser_color);
                                paint.setUnderlineText(false);
                            }
                        }).setForegroundColor(ContextCompat.getColor(mContext, R.color.laser_color));
            } else if (value.equals(DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_WITHHOLD.getValue())) {
                builder.append("《" + DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_WITHHOLD.getFileName() + "》")
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(mContext, TbsTengXunActivity.class);
                                intent.putExtra("fileUrl", DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_WITHHOLD
                                        .getUrl());
                                intent.putExtra("fileName", DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_WITHHOLD
                                        .getFileName());
                                intent.putExtra("down", false);
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint paint) {
                                paint.linkColor = ContextCompat.getColor(mContext, R.color.laser_color);
                                paint.setUnderlineText(false);
                            }
                        }).setForegroundColor(ContextCompat.getColor(mContext, R.color.laser_color));
            } else if (value.equals(DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_UPDATE.getValue())) {
                builder.append("《" + DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_UPDATE.getFileName() + "》")
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(mContext, TbsTengXunActivity.class);
                                intent.putExtra("fileUrl", DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_UPDATE
                                        .getUrl());
                                intent.putExtra("fileName", DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_UPDATE
                                        .getFileName());
                                intent.putExtra("down", false);
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint paint) {
                                paint.linkColor = ContextCompat.getColor(mContext, R.color.laser_color);
                                paint.setUnderlineText(false);
                            }
                        }).setForegroundColor(ContextCompat.getColor(mContext, R.color.laser_color));
            } else {
                // Unmatched text, such as the words around keys, is kept unchanged.
                builder.append(value);
            }
        }
        return builder;
    }

    // Surrounds each known document key with "%#" markers so that split() yields the keys as separate parts
    private String[] replaceString(String value) {
        // Example: "A KEY B" becomes "A %#KEY%# B" and splits into ["A ", "KEY", " B"]. A key at
        // the very start yields a leading empty part, which getBuilder appends as nothing;
        // trailing empty parts are dropped by split. Descriptions that already contain "%#" are
        // split there as well.
        return value.replace(DataMaintenanceUnitEnum.DATA_MAINTENANCE_COORDINATE_UPDATE.getValue(), "%#" +
                DataMaintenanceUnitEnum.DATA_MAINTENANCE_COORDINATE_UPDATE.getValue() + "%#")
                .replace(DataMaintenanceUnitEnum.DATA_MAINTENANCE_PERFORM_REPAIRS.getValue(), "%#" +
                        DataMaintenanceUnitEnum.DATA_MAINTENANCE_PERFORM_REPAIRS.getValue() + "%#")
                .replace(DataMaintenanceUnitEnum.DATA_MAINTENANCE_OPEN_EXTERNAL_UPDATE.getValue(), "%#" +
                        DataMaintenanceUnitEnum.DATA_MAINTENANCE_OPEN_EXTERNAL_UPDATE.getValue() + "%#")
                .replace(DataMaintenanceUnitEnum.DATA_MAINTENANCE_COMPLETE_UPDATE.getValue(), "%#" +
                        DataMaintenanceUnitEnum.DATA_MAINTENANCE_COMPLETE_UPDATE.getValue() + "%#")
                .replace(DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_WITHHOLD.getValue(), "%#" +
                        DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_WITHHOLD.getValue() + "%#")
                .replace(DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_UPDATE.getValue(), "%#" +
                        DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_UPDATE.getValue() + "%#")
                .split(
                        "%#");
    }

    public void setBean(NodeActionBean bean) {
        this.bean = bean;
    }

    public NodeActionBean getBean() {
        return bean;
    }

    /**
     * The title is always set, even when data is empty; the " *" suffix in purple marks a required
     * field. With empty or null data, the existing options and column count stay as they were.
     */
    public void initData(String title, List<ReportRadioBean> data, boolean isMust) {
        this.isMust = isMust;
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(mContext, title);
        if (isMust) {
            builder.append(" *").setForegroundColor(ContextCompat.getColor(mContext, R.color.purple));
        }
        if (titleTv != null) {
            titleTv.setText(builder.create());
        }
        if (adapter == null || ListUtils.isEmpty(data)) {
            return;
        }
        // Columns are set before the data so the new items are laid out one row wide.
        setRowCount(data.size());
        adapter.setNewData(data);
    }

    /**
     * Replaces the options without touching the title or the column count, so the grid keeps its
     * previous span count.
     */
    public void setData(List<ReportRadioBean> data) {
        if (adapter != null) {
            adapter.setNewData(data);
        }
    }

    /**
     * Returns the first checked option, or null when nothing is checked or the adapter is missing.
     */
    public ReportRadioBean getChoseBean() {
        if (adapter == null) {
            return null;
        }
        for (ReportRadioBean bean : adapter.getData()) {
            if (bean.isCheckStaus()) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Checks every option whose title equals the given one and clears the rest, so duplicate
     * titles can leave several checked and an unknown title leaves none. The listener is called in
     * every case, even when nothing matched.
     */
    public void setCheckStatus(String title) {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            // Each item is notified on its own so only changed rows rebind, not the whole grid.
            adapter.getData().get(i).setCheckStaus(adapter.getData().get(i).getTitle().equals(title));
            adapter.notifyItemChanged(i);
        }
        if (checkChangeInterface != null) {
            checkChangeInterface.CheckChange();
        }
    }

    /**
     * Single choice: the tapped position becomes the only checked item, and tapping an already
     * checked item checks it again and still fires the listener.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps are dropped entirely while actions are disabled, so neither the state nor the
        // listener changes.
        if (!isAction) {
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            ((ReportRadioBean) adapter.getData().get(i)).setCheckStaus(position == i);
            adapter.notifyItemChanged(i);
        }
        if (checkChangeInterface != null) {
            checkChangeInterface.CheckChange();
        }
    }

    /**
     * Optional listener; a null value simply skips the notification.
     */
    public CheckChangeInterface checkChangeInterface;

    public void setCheckChangeListener(CheckChangeInterface checkChangeInterface) {
        this.checkChangeInterface = checkChangeInterface;
    }

    public interface CheckChangeInterface {
        void CheckChange();
    }
}
