/*
 * Finds the views of an EnvironmentBacklogDetailActivity screen by resource id and stores each one
 * in a field of that activity. The constructor does all of the binding in one pass. The search
 * starts either from a given root view or from the activity window's decor view. unbind reverses
 * the binding and may run only once. The only state is the target reference, which is non-null
 * from construction until unbind. Every field set in the constructor is nulled in unbind, so when
 * a view is added or removed, both lists must change together.
 */
package com.bradedex.housekeeper.environment.ui.demander;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

/**
 * It writes straight into the activity's fields, so those fields cannot be private and must stay
 * reachable from this package.
 */
public class EnvironmentBacklogDetailActivity_ViewBinding implements Unbinder {
    /**
     * The constructor sets this and unbind clears it; null means the bindings are already
     * released.
     */
    private EnvironmentBacklogDetailActivity target;

    /**
     * The search covers the whole window, so the activity's content view must already be set;
     * otherwise the first required lookup throws.
     */
    public EnvironmentBacklogDetailActivity_ViewBinding(EnvironmentBacklogDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException if the id is not found under source or the
     * view has a different class, and the message names the field from the description string. A
     * failure partway through leaves the earlier fields already assigned.
     */
    public EnvironmentBacklogDetailActivity_ViewBinding(EnvironmentBacklogDetailActivity target, View source) {
        this.target = target;

        //区域
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
        target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
        // The separators line1 to line6 are fetched as plain View, so no class check is done on
        // them.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");

        //项目
        target.area1 = Utils.findRequiredViewAsType(source, R.id.area1, "field 'area1'", TextView.class);
        target.projectname = Utils.findRequiredViewAsType(source, R.id.projectname, "field 'projectname'", TextView.class);
        target.rlPro = Utils.findRequiredViewAsType(source, R.id.rl_pro, "field 'rlPro'", RelativeLayout.class);
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");

        //供应商
        target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
        target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", TextView.class);
        target.rlSup = Utils.findRequiredViewAsType(source, R.id.rl_sup, "field 'rlSup'", RelativeLayout.class);
        target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");

        //领料人
        target.receivenametext = Utils.findRequiredViewAsType(source, R.id.receivenametext, "field 'receivenametext'", TextView.class);
        target.receivename = Utils.findRequiredViewAsType(source, R.id.receivename, "field 'receivename'", TextView.class);
        target.rlRece = Utils.findRequiredViewAsType(source, R.id.rl_rece, "field 'rlRece'", RelativeLayout.class);
        target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");

        //使用单位
        target.receiveunitstext = Utils.findRequiredViewAsType(source, R.id.receiveunitstext, "field 'receiveunitstext'", TextView.class);
        target.receiveunits = Utils.findRequiredViewAsType(source, R.id.receiveunits, "field 'receiveunits'", TextView.class);
        target.rlUnit = Utils.findRequiredViewAsType(source, R.id.rl_unit, "field 'rlUnit'", RelativeLayout.class);
        target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");

        // This row's label, container, separator and value use the ids waystext, rl_way, line6 and
        // ways, and all four must exist in the layout.
        target.waystext = Utils.findRequiredViewAsType(source, R.id.waystext, "field 'waystext'", TextView.class);
        target.rlWay = Utils.findRequiredViewAsType(source, R.id.rl_way, "field 'rlWay'", RelativeLayout.class);
        target.line6 = Utils.findRequiredView(source, R.id.line6, "field 'line6'");
        target.ways = Utils.findRequiredViewAsType(source, R.id.ways, "field 'ways'", TextView.class);//文字



        // The two radio buttons and their group are looked up separately by id; nothing here links
        // them, so handling of the checked state is left to the activity.
        target.rbAudit = Utils.findRequiredViewAsType(source, R.id.rb_audit, "field 'rbAudit'", RadioButton.class);
        target.rbUnaudit = Utils.findRequiredViewAsType(source, R.id.rb_unaudit, "field 'rbUnaudit'", RadioButton.class);
        target.rgAudit = Utils.findRequiredViewAsType(source, R.id.rg_audit, "field 'rgAudit'", RadioGroup.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);//说明
        target.restrict = Utils.findRequiredViewAsType(source, R.id.restrict, "field 'restrict'", TextView.class);
        target.noteRl = Utils.findRequiredViewAsType(source, R.id.note_rl, "field 'noteRl'", RelativeLayout.class);
        // submit is bound as a TextView, so any view of that class or a subclass with this id
        // passes the check.
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);

        //物料名称，规格型号，数量
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.sernum = Utils.findRequiredViewAsType(source, R.id.sernum, "field 'sernum'", TextView.class);
        target.guige = Utils.findRequiredViewAsType(source, R.id.guige, "field 'guige'", TextView.class);
        target.way = Utils.findRequiredViewAsType(source, R.id.way, "field 'way'", TextView.class);

    }

    @Override
    public void unbind() {
        // The code copies target to a local and clears the field before touching any views, so a
        // second call hits the null check and throws instead of running again.
        EnvironmentBacklogDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This clears the same set of views the constructor filled, so the activity keeps no view
        // references after teardown; a field bound above but left out here would stay referenced.
        target.textView = null;
        target.area = null;
        target.rlArea = null;
        target.line1 = null;
        target.area1 = null;
        target.projectname = null;
        target.rlPro = null;
        target.line2 = null;
        target.textView11 = null;
        target.supplier = null;
        target.rlSup = null;
        target.line3 = null;
        target.receivenametext = null;
        target.receivename = null;
        target.rlRece = null;
        target.line4 = null;
        target.receiveunitstext = null;
        target.receiveunits = null;
        target.rlUnit = null;
        target.line5 = null;
        target.waystext = null;
        target.rlWay = null;
        target.line6 = null;
        target.ways = null;
        target.rbAudit = null;
        target.rbUnaudit = null;
        target.rgAudit = null;
        target.linearLayout = null;
        target.note = null;
        target.restrict = null;
        target.noteRl = null;
        target.submit = null;
        target.name = null;
        target.sernum = null;
        target.guige = null;
        target.way = null;
    }
}
