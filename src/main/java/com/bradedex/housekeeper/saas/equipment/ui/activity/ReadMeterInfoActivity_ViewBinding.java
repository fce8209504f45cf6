/*
 * Wires ReadMeterInfoActivity to its layout via ButterKnife. Two text views and a list are found
 * under the root view and stored in the activity's fields. The cancel and submit buttons both send
 * clicks to the same readMeterInfoOnClickListener, which must tell them apart by the view it
 * receives. unbind clears the fields and listeners exactly once.
 */
package com.bradedex.housekeeper.saas.equipment.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.equipment.ui.widget.CustomListView;

public class ReadMeterInfoActivity_ViewBinding implements Unbinder {
    private ReadMeterInfoActivity target;

    /**
     * These button views are kept only so unbind can detach their listeners, since the activity
     * has no fields for them.
     */
    private View cancelView;
    private View submitView;

    public ReadMeterInfoActivity_ViewBinding(ReadMeterInfoActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public ReadMeterInfoActivity_ViewBinding(final ReadMeterInfoActivity target, View source) {
        this.target = target;

        target.readMeterInfoMeterTime = Utils.findRequiredViewAsType(source, R.id.read_meter_info_meter_time, "field 'readMeterInfoMeterTime'", TextView.class);
        target.readMeterInfoMeterSite = Utils.findRequiredViewAsType(source, R.id.read_meter_info_meter_site, "field 'readMeterInfoMeterSite'", TextView.class);
        target.readMeterInfoList = Utils.findRequiredViewAsType(source, R.id.read_meter_info_list, "field 'readMeterInfoList'", CustomListView.class);
        // A required lookup throws with the quoted description if the id is absent from the
        // inflated layout. A layout missing either button therefore fails at bind time rather than
        // on click.
        cancelView = Utils.findRequiredView(source, R.id.read_meter_info_cancel, "method 'readMeterInfoOnClickListener'");
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap on cancel or submit reaches the activity once.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.readMeterInfoOnClickListener(view);
            }
        });
        submitView = Utils.findRequiredView(source, R.id.read_meter_info_submit, "method 'readMeterInfoOnClickListener'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.readMeterInfoOnClickListener(view);
            }
        });
    }

    @Override
    public void unbind() {
        ReadMeterInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields keeps the activity from holding views of a layout that is no
        // longer in use.
        target.readMeterInfoMeterTime = null;
        target.readMeterInfoMeterSite = null;
        target.readMeterInfoList = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
