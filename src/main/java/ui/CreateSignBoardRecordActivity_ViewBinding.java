/*
 * Looks up the date fields, divider, refresh layout and list of CreateSignBoardRecordActivity by
 * id and stores them into its fields; unbind nulls them. Each lookup is required, so a layout
 * lacking any of these ids fails at bind time rather than leaving a null field.
 */
package ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class CreateSignBoardRecordActivity_ViewBinding implements Unbinder {
    private CreateSignBoardRecordActivity target;

    public CreateSignBoardRecordActivity_ViewBinding(CreateSignBoardRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateSignBoardRecordActivity_ViewBinding(CreateSignBoardRecordActivity target, View source) {
        this.target = target;

        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        // v_line is taken as a plain View with no type check, since the activity only uses it as
        // the anchor for the calendar popup.
        target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
        target.srl_record = Utils.findRequiredViewAsType(source, R.id.srl_record, "field 'srl_record'", SwipeRefreshLayout.class);
        target.rv_record = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rv_record'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CreateSignBoardRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw.
        this.target = null;

        target.tv_start_time = null;
        target.tv_end_time = null;
        target.v_line = null;
        target.srl_record = null;
        target.rv_record = null;
    }
}
