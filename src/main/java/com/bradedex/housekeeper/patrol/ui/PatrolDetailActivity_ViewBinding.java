/*
 * Finds each annotated view of PatrolDetailActivity by its id under a root view, casts it to the
 * field's type and stores it in that field, then sets every field back to null on unbind. A
 * binding holds its activity until unbind is called, and it can be unbound only once.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.weight.OptionItemView;

public class PatrolDetailActivity_ViewBinding implements Unbinder {
    private PatrolDetailActivity target;

    /**
     * Uses the window's decor view as the root, so it must run after the activity has set its
     * content view, or the lookups fail.
     */
    public PatrolDetailActivity_ViewBinding(PatrolDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing under source or the view has another type; the
     * quoted field name goes into that error message.
     */
    public PatrolDetailActivity_ViewBinding(PatrolDetailActivity target, View source) {
        this.target = target;

        target.tvPointName = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tvPointName'", TextView.class);
        target.oivPatrolPerson = Utils.findRequiredViewAsType(source, R.id.oiv_patrol_person, "field 'oivPatrolPerson'", OptionItemView.class);
        target.oivPatrolTime = Utils.findRequiredViewAsType(source, R.id.oiv_patrol_time, "field 'oivPatrolTime'", OptionItemView.class);
        target.oivGps = Utils.findRequiredViewAsType(source, R.id.oiv_gps, "field 'oivGps'", OptionItemView.class);
        target.oivNetStatus = Utils.findRequiredViewAsType(source, R.id.oiv_net_status, "field 'oivNetStatus'", OptionItemView.class);
        target.oivPointLevel = Utils.findRequiredViewAsType(source, R.id.oiv_point_level, "field 'oivPointLevel'", OptionItemView.class);
        target.rvPatrolResult = Utils.findRequiredViewAsType(source, R.id.rv_patrol_result, "field 'rvPatrolResult'", RecyclerView.class);
        target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", LinearLayout.class);
        target.tvReportCode = Utils.findRequiredViewAsType(source, R.id.tv_report_code, "field 'tvReportCode'", TextView.class);
        target.ivMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'ivMark'", ImageView.class);
    }

    @Override
    public void unbind() {
        PatrolDetailActivity target = this.target;
        // A second unbind call ends here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding no longer holds the activity
        // even though the local copy is still used below.
        this.target = null;

        target.tvPointName = null;
        target.oivPatrolPerson = null;
        target.oivPatrolTime = null;
        target.oivGps = null;
        target.oivNetStatus = null;
        target.oivPointLevel = null;
        target.rvPatrolResult = null;
        target.rvReport = null;
        target.rlContent = null;
        target.tvReportCode = null;
        target.ivMark = null;
    }
}
