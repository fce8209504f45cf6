/*
 * Connects each view field of ChangeHistoryAdapter.ChangeHistoryHolder to its view in the row
 * layout by resource id, and clears those fields again on unbind. The constructor does every
 * lookup at once. unbind may run only once per instance; after it, the holder's view fields are
 * null.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.widget.ImaginaryLineView;

public class ChangeHistoryAdapter$ChangeHistoryHolder_ViewBinding implements Unbinder {
    private ChangeHistoryAdapter.ChangeHistoryHolder target;

    public ChangeHistoryAdapter$ChangeHistoryHolder_ViewBinding(ChangeHistoryAdapter.ChangeHistoryHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the field if the id is absent from
        // the layout or the view is not of the stated class.
        target.titleLine = Utils.findRequiredViewAsType(source, R.id.title_line, "field 'titleLine'", ImaginaryLineView.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
        target.redImg = Utils.findRequiredViewAsType(source, R.id.red_img, "field 'redImg'", ImageView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
        // line is a plain View, so this lookup only requires the id to exist and does not check a
        // subtype.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'bottomLine'", ImaginaryLineView.class);
        target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
        target.tvChangeRecord = Utils.findRequiredViewAsType(source, R.id.tv_change_record, "field 'tvChangeRecord'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangeHistoryAdapter.ChangeHistoryHolder target = this.target;
        // A second unbind throws instead of repeating, so each binding must be paired with exactly
        // one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views; any later setData
        // call on the holder would then fail.
        target.titleLine = null;
        target.top = null;
        target.redImg = null;
        target.contentLayout = null;
        target.line = null;
        target.bottomLine = null;
        target.rootRl = null;
        target.tvChangeRecord = null;
        target.tvTime = null;
        target.tvName = null;
        target.tvCode = null;
    }
}
