/*
 * Binds a details screen's views into the fields of MessageEquipmentActivity and later releases
 * them, implementing ButterKnife's Unbinder. The constructor searches a root view by resource id
 * and assigns each match to a field of the activity, failing at once if any id is absent. unbind()
 * reverses this by nulling the same fields and dropping the stored activity. Calls must come in a
 * fixed order: construct after the layout exists, then unbind at most once.
 */
package com.bradedex.housekeeper.environment.ui.supplier.messageactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.view.MyListView;

public class MessageEquipmentActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, kept so unbind() can reach its fields; it becomes null after unbinding,
     * and that null marks the bindings as already cleared.
     */
    private MessageEquipmentActivity target;

    /**
     * Searches the activity's own window decor view, so it must run after the activity's layout
     * has been set, or the required lookups below find nothing and throw.
     */
    public MessageEquipmentActivity_ViewBinding(MessageEquipmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches source for the id. If the id is not found, ButterKnife's Utils throws,
     * and the quoted text such as "field 'area'" tells which field failed. The typed variant also
     * casts the found view to the given class, so a layout element of another type makes binding
     * fail here rather than at first use.
     */
    public MessageEquipmentActivity_ViewBinding(MessageEquipmentActivity target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
        target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
        // The line and view fields are fetched with findRequiredView, which returns a plain View
        // with no cast, so any widget type under that id is accepted; they are still required.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.area1 = Utils.findRequiredViewAsType(source, R.id.area1, "field 'area1'", TextView.class);
        target.projectname = Utils.findRequiredViewAsType(source, R.id.projectname, "field 'projectname'", TextView.class);
        target.rlPro = Utils.findRequiredViewAsType(source, R.id.rl_pro, "field 'rlPro'", RelativeLayout.class);
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
        target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", TextView.class);
        target.rlSup = Utils.findRequiredViewAsType(source, R.id.rl_sup, "field 'rlSup'", RelativeLayout.class);
        target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
        target.receivenametext = Utils.findRequiredViewAsType(source, R.id.receivenametext, "field 'receivenametext'", TextView.class);
        target.receivename = Utils.findRequiredViewAsType(source, R.id.receivename, "field 'receivename'", TextView.class);
        target.rlRece = Utils.findRequiredViewAsType(source, R.id.rl_rece, "field 'rlRece'", RelativeLayout.class);
        target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
        target.receiveunitstext = Utils.findRequiredViewAsType(source, R.id.receiveunitstext, "field 'receiveunitstext'", TextView.class);
        target.receiveunits = Utils.findRequiredViewAsType(source, R.id.receiveunits, "field 'receiveunits'", TextView.class);
        target.rlUnit = Utils.findRequiredViewAsType(source, R.id.rl_unit, "field 'rlUnit'", RelativeLayout.class);
        target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
        target.waytext = Utils.findRequiredViewAsType(source, R.id.waytext, "field 'waytext'", TextView.class);
        target.ways = Utils.findRequiredViewAsType(source, R.id.ways, "field 'ways'", TextView.class);
        target.rlWay = Utils.findRequiredViewAsType(source, R.id.rl_way, "field 'rlWay'", RelativeLayout.class);
        target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.sernum = Utils.findRequiredViewAsType(source, R.id.sernum, "field 'sernum'", TextView.class);
        target.guige = Utils.findRequiredViewAsType(source, R.id.guige, "field 'guige'", TextView.class);
        target.way = Utils.findRequiredViewAsType(source, R.id.way, "field 'way'", TextView.class);
        // Cast to MyListView, so the element with id myListView must be that class or a subclass
        // of it.
        target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", MyListView.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
        target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
        target.timetext = Utils.findRequiredViewAsType(source, R.id.timetext, "field 'timetext'", TextView.class);
        target.times = Utils.findRequiredViewAsType(source, R.id.times, "field 'times'", TextView.class);
        // The only ImageView in this screen; every other typed field here is a TextView or
        // RelativeLayout.
        target.imgName = Utils.findRequiredViewAsType(source, R.id.img_name, "field 'imgName'", ImageView.class);
        target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
        target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
        target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
        target.numtext = Utils.findRequiredViewAsType(source, R.id.numtext, "field 'numtext'", TextView.class);
        target.nums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'nums'", TextView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.rlNum = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'rlNum'", RelativeLayout.class);
        target.view9 = Utils.findRequiredView(source, R.id.view9, "field 'view9'");
        target.textauditor = Utils.findRequiredViewAsType(source, R.id.textauditor, "field 'textauditor'", TextView.class);
        target.auditor = Utils.findRequiredViewAsType(source, R.id.auditor, "field 'auditor'", TextView.class);
        target.audittime = Utils.findRequiredViewAsType(source, R.id.audittime, "field 'audittime'", TextView.class);
        target.resultRl = Utils.findRequiredViewAsType(source, R.id.result_rl, "field 'resultRl'", RelativeLayout.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextView.class);
        target.use = Utils.findRequiredViewAsType(source, R.id.use, "field 'use'", TextView.class);
        target.rent = Utils.findRequiredViewAsType(source, R.id.rent, "field 'rent'", TextView.class);
        target.arrive = Utils.findRequiredViewAsType(source, R.id.arrive, "field 'arrive'", TextView.class);
        // After the last assignment every field is non-null. A missing id or wrong type throws
        // partway through, so fields assigned before the failure stay set and later ones stay
        // unassigned.
        target.arrivenum = Utils.findRequiredViewAsType(source, R.id.arrivenum, "field 'arrivenum'", TextView.class);
    }

    @Override
    public void unbind() {
        // The activity is copied to a local before this.target is cleared, so its fields can still
        // be nulled below.
        MessageEquipmentActivity target = this.target;
        // Makes unbinding one-shot: a second call finds target null and throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views; code that reads these
        // fields after unbind() gets null.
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
        target.waytext = null;
        target.ways = null;
        target.rlWay = null;
        target.view6 = null;
        target.name = null;
        target.sernum = null;
        target.guige = null;
        target.way = null;
        target.myListView = null;
        target.textView2 = null;
        target.result = null;
        target.reason = null;
        target.timetext = null;
        target.times = null;
        target.imgName = null;
        target.rlName = null;
        target.rlTime = null;
        target.view7 = null;
        target.numtext = null;
        target.nums = null;
        target.text = null;
        target.rlNum = null;
        target.view9 = null;
        target.textauditor = null;
        target.auditor = null;
        target.audittime = null;
        target.resultRl = null;
        target.price = null;
        target.brand = null;
        target.use = null;
        target.rent = null;
        target.arrive = null;
        // This list must match the constructor's assignments field for field, because any field
        // bound above but left out here keeps its view referenced after unbinding.
        target.arrivenum = null;
    }
}
