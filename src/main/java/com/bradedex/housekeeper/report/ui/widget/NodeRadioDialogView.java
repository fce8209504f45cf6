/*
 * A FrameLayout that inflates layout_node_radio_dialog and holds a NodeActionBean, a data string,
 * an isAction flag and a context, each set and read back through plain accessors.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.NodeActionBean;

public class NodeRadioDialogView extends FrameLayout{

    private NodeActionBean bean;
    /**
     * Null until setData is called, so getData returns null before then.
     */
    private String data;
    private boolean isAction = true;

    public void setAction(boolean action) {
        isAction = action;
    }

    public NodeRadioDialogView(Context context) {
        super(context);
        initView();
    }

    public NodeRadioDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NodeRadioDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Stays null until setContext is called.
     */
    private Context mContext;

    public void setContext(Context context) {
        this.mContext = context;
    }

    private void initView() {
        // Inflated with a null root, so the layout root's layout_ attributes are dropped and
        // addView applies FrameLayout defaults.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_node_radio_dialog, null);
        // Binding runs against the inflated view, but no view fields are declared here for it to
        // fill.
        ButterKnife.bind(this, view);
        addView(view);
    }

    public void setBean(NodeActionBean bean) {
        this.bean = bean;
    }

    public NodeActionBean getBean() {
        return bean;
    }

    public String getData() {
        return data;
    }

    public void setData(String datas) {
        this.data = datas;
    }

}
