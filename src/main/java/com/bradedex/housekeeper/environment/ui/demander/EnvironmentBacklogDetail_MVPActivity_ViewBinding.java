/*
 * Finds the views of an EnvironmentBacklogDetail_MVPActivity screen by resource id, assigns them
 * to the activity's fields, and releases them in unbind. The constructor resolves every id against
 * one root view, which is the window's decor view unless a root is given. Besides the location,
 * supplier, recipient and unit rows, it binds a MyListView, an image, time and quantity rows, and
 * a longer set of material detail fields. The target reference is the only shared state, and
 * unbind nulls exactly the fields the constructor set. Each addition therefore needs a matching
 * line in both methods and a matching id in the layout.
 */
package com.bradedex.housekeeper.environment.ui.demander;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.view.MyListView;

/**
 * Fields are assigned directly on the activity, so each bound field there must be non-private and
 * reachable from this package.
 */
public class EnvironmentBacklogDetail_MVPActivity_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until unbind, and its null state is what blocks a second
     * unbind.
     */
    private EnvironmentBacklogDetail_MVPActivity target;

    /**
     * The decor view covers the whole window, so setContentView must already have run, or the
     * first required id is not found and an exception is thrown.
     */
    public EnvironmentBacklogDetail_MVPActivity_ViewBinding(EnvironmentBacklogDetail_MVPActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any missing id, or a view of the wrong class, raises IllegalStateException right away,
     * naming the field from the description string. Fields assigned before the failure keep their
     * values, and the ones after it stay unset.
     */
    public EnvironmentBacklogDetail_MVPActivity_ViewBinding(EnvironmentBacklogDetail_MVPActivity target, View source) {
        this.target = target;

        //区域
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
        target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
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

        // In this row the separator is fetched under the id view6 rather than a lineN id, and the
        // value view ways comes before its container.
        target.waytext = Utils.findRequiredViewAsType(source, R.id.waytext, "field 'waytext'", TextView.class);
        target.ways = Utils.findRequiredViewAsType(source, R.id.ways, "field 'ways'", TextView.class);//文字
        target.rlWay = Utils.findRequiredViewAsType(source, R.id.rl_way, "field 'rlWay'", RelativeLayout.class);
        target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
        // MyListView is a class of this project; the lookup only checks that the found view is an
        // instance of it, so a subclass also passes.
        target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", MyListView.class);


        target.rbAudit = Utils.findRequiredViewAsType(source, R.id.rb_audit, "field 'rbAudit'", RadioButton.class);
        target.rbUnaudit = Utils.findRequiredViewAsType(source, R.id.rb_unaudit, "field 'rbUnaudit'", RadioButton.class);
        target.rgAudit = Utils.findRequiredViewAsType(source, R.id.rg_audit, "field 'rgAudit'", RadioGroup.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        // The time row views and the image and name container are bound together here, and the
        // image is checked as an ImageView.
        target.timetext = Utils.findRequiredViewAsType(source, R.id.timetext, "field 'timetext'", TextView.class);
        target.times = Utils.findRequiredViewAsType(source, R.id.times, "field 'times'", TextView.class);
        target.imgName = Utils.findRequiredViewAsType(source, R.id.img_name, "field 'imgName'", ImageView.class);
        target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
        target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
        // view7 and view9 are fetched as plain View with no class check, like the other
        // separators.
        target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");

        // The quantity row has three views, numtext, nums and text, inside the container rl_num;
        // all four ids must be present.
        target.numtext = Utils.findRequiredViewAsType(source, R.id.numtext, "field 'numtext'", TextView.class);
        target.nums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'nums'", TextView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.rlNum = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'rlNum'", RelativeLayout.class);

        target.view9 = Utils.findRequiredView(source, R.id.view9, "field 'view9'");

        // note is the only editable field bound here, and it must be an EditText or a subclass.
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);//说明
        target.restrict = Utils.findRequiredViewAsType(source, R.id.restrict, "field 'restrict'", TextView.class);
        target.noteRl = Utils.findRequiredViewAsType(source, R.id.note_rl, "field 'noteRl'", RelativeLayout.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);

        //物料名称，规格型号，数量
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.sernum = Utils.findRequiredViewAsType(source, R.id.sernum, "field 'sernum'", TextView.class);
        target.guige = Utils.findRequiredViewAsType(source, R.id.guige, "field 'guige'", TextView.class);
        target.way = Utils.findRequiredViewAsType(source, R.id.way, "field 'way'", TextView.class);
        // The extra material detail fields, from price through arrivenum, are all TextView
        // lookups, and each one is also nulled at the end of unbind.
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextView.class);
        target.use = Utils.findRequiredViewAsType(source, R.id.use, "field 'use'", TextView.class);
        target.rent = Utils.findRequiredViewAsType(source, R.id.rent, "field 'rent'", TextView.class);
        target.arrive = Utils.findRequiredViewAsType(source, R.id.arrive, "field 'arrive'", TextView.class);
        target.arrivenum = Utils.findRequiredViewAsType(source, R.id.arrivenum, "field 'arrivenum'", TextView.class);

    }

    @Override
    public void unbind() {
        // The field is read into a local and cleared before any views are released, so calling
        // unbind a second time throws instead of releasing twice.
        EnvironmentBacklogDetail_MVPActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field from the constructor is set to null here, in the same grouping, so the
        // activity keeps no views after unbinding. When a new lookup is added above, its null
        // assignment must be added here as well.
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
        target.myListView = null;
        target.rbAudit = null;
        target.rbUnaudit = null;
        target.rgAudit = null;
        target.linearLayout = null;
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

        target.note = null;
        target.restrict = null;
        target.noteRl = null;
        target.submit = null;

        target.name = null;
        target.sernum = null;
        target.guige = null;
        target.way = null;
        target.price = null;
        target.brand = null;
        target.use = null;
        target.rent = null;
        target.arrive = null;
        target.arrivenum = null;
    }
}
