/*
 * Binds the views of an inflated layout to fields of Equipment_StorageActivity and wires six of
 * those views to the activity's onClick method. The constructor looks up every view by resource id
 * in the given root, casts it to the field's declared type and stores it in the activity. Each
 * clickable view is also kept in a field here, so that unbind can detach its listener later.
 * unbind is the counterpart of the constructor: it clears every activity field and listener, and
 * it may run only once per binding instance.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.view.MyListView;

/**
 * Holds the binding between one activity and one view tree for the whole bound lifetime, from
 * construction until unbind is called. One instance serves exactly one target; reusing it after
 * unbind throws rather than rebinding.
 */
public class Equipment_StorageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null. unbind uses that null as its
     * marker that clearing has already happened, so this field must not be reset anywhere else.
     */
    private Equipment_StorageActivity target;

    /**
     * These six fields keep the views that got click listeners, separate from the activity's own
     * fields. unbind nulls the activity fields first and then still needs these references to
     * remove the listeners.
     */
    private View textClassView;
    private View rlNameView;
    private View textNameView;
    private View textWayView;
    private View textTermView;
    private View submitView;

    /**
     * Convenience path for an activity whose content view is already set: it binds against the
     * window's decor view, so every lookup searches the whole window. Calling it before
     * setContentView would fail on the first required lookup, because the ids would not yet exist
     * in the tree.
     */
    public Equipment_StorageActivity_ViewBinding(Equipment_StorageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs the lookups in a fixed order. Any missing id or wrong view type throws at once, leaving
     * the activity partly bound, with earlier fields set and later ones still null. The source
     * view may be any root that contains all the ids, not only the window.
     */
    public Equipment_StorageActivity_ViewBinding(final Equipment_StorageActivity target, View source) {
        this.target = target;

        // Reused scratch variable for each clickable view. It lets one lookup feed the activity
        // field, the local listener field and setOnClickListener together.
        View view;
        // The quoted description is only text for the exception message when the id is absent from
        // source. It does not affect which view is found. Fields bound with findRequiredView, such
        // as this one and the lin fields, stay plain View with no cast.
        target.tvXunJianLine = Utils.findRequiredView(source, R.id.tv_xun_jian_line, "field 'tvXunJianLine'");
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
        target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
        target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
        target.rlClassim = Utils.findRequiredViewAsType(source, R.id.rl_classim, "field 'rlClassim'", RelativeLayout.class);
        // Clickable views go through two steps: findRequiredView fetches the raw view, then
        // castView checks it against the field type. Fetching first keeps the uncast View for the
        // listener field, and the description names both the field and the method for clearer
        // errors.
        view = Utils.findRequiredView(source, R.id.text_class, "field 'textClass' and method 'onClick'");
        target.textClass = Utils.castView(view, R.id.text_class, "field 'textClass'", TextView.class);
        textClassView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled. So a quick double tap on, for example, submit reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners forward to the same activity method with the clicked view.
                // onClick must therefore tell the sources apart by the view it receives, and any
                // new clickable id needs a matching branch there.
                target.onClick(p0);
            }
        });
        target.rlClass = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
        target.lin1 = Utils.findRequiredView(source, R.id.lin1, "field 'lin1'");
        target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
        target.imageView13 = Utils.findRequiredViewAsType(source, R.id.imageView13, "field 'imageView13'", ImageView.class);
        target.imgName = Utils.findRequiredViewAsType(source, R.id.img_name, "field 'imgName'", ImageView.class);
        // Here the whole RelativeLayout row is clickable, and separately so is the text_name
        // TextView bound just after it. A tap on either reaches onClick, each with its own view as
        // the argument.
        view = Utils.findRequiredView(source, R.id.rl_name, "field 'rl_name' and method 'onClick'");
        target.rl_name = Utils.castView(view, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
        rlNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same pattern as rl_name: the view is found, cast to TextView, stored for unbind and
        // given a forwarding listener.
        view = Utils.findRequiredView(source, R.id.text_name, "field 'textName' and method 'onClick'");
        target.textName = Utils.castView(view, R.id.text_name, "field 'textName'", TextView.class);
        textNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RelativeLayout.class);
        target.lin2 = Utils.findRequiredView(source, R.id.lin2, "field 'lin2'");
        target.textView13way = Utils.findRequiredViewAsType(source, R.id.textView13way, "field 'textView13way'", TextView.class);
        target.imageView13way = Utils.findRequiredViewAsType(source, R.id.imageView13way, "field 'imageView13way'", ImageView.class);
        target.imgWay = Utils.findRequiredViewAsType(source, R.id.img_way, "field 'imgWay'", ImageView.class);
        target.rlWay = Utils.findRequiredViewAsType(source, R.id.rl_way, "field 'rlWay'", RelativeLayout.class);
        // The way row follows the same pattern. Only text_way gets a listener; rl_way and way are
        // bound as plain layouts without one.
        view = Utils.findRequiredView(source, R.id.text_way, "field 'text_way' and method 'onClick'");
        target.text_way = Utils.castView(view, R.id.text_way, "field 'text_way'", TextView.class);
        textWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.way = Utils.findRequiredViewAsType(source, R.id.way, "field 'way'", RelativeLayout.class);
        target.lin3 = Utils.findRequiredView(source, R.id.lin3, "field 'lin3'");
        target.textView23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'textView23'", TextView.class);
        target.imageView23 = Utils.findRequiredViewAsType(source, R.id.imageView23, "field 'imageView23'", ImageView.class);
        target.imageView24 = Utils.findRequiredViewAsType(source, R.id.imageView24, "field 'imageView24'", TextView.class);
        target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
        // The free-text inputs in this form (price, acronym, brand, specification, use, unit and
        // note) are bound as EditText. The activity can read what the user typed from these
        // fields. Rows driven by clicks are bound as TextView.
        target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", EditText.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", RelativeLayout.class);
        target.lin4 = Utils.findRequiredView(source, R.id.lin4, "field 'lin4'");
        target.textView13term = Utils.findRequiredViewAsType(source, R.id.textView13term, "field 'textView13term'", TextView.class);
        target.imageView13term = Utils.findRequiredViewAsType(source, R.id.imageView13term, "field 'imageView13term'", ImageView.class);
        target.imgTerm = Utils.findRequiredViewAsType(source, R.id.img_term, "field 'imgTerm'", ImageView.class);
        target.rlTerm = Utils.findRequiredViewAsType(source, R.id.rl_term, "field 'rlTerm'", RelativeLayout.class);
        // The term row's TextView is the fifth listener source, and it is kept in textTermView for
        // removal during unbind.
        view = Utils.findRequiredView(source, R.id.text_term, "field 'textTerm' and method 'onClick'");
        target.textTerm = Utils.castView(view, R.id.text_term, "field 'textTerm'", TextView.class);
        textTermView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.term = Utils.findRequiredViewAsType(source, R.id.term, "field 'term'", RelativeLayout.class);
        target.lin5 = Utils.findRequiredView(source, R.id.lin5, "field 'lin5'");
        target.textView331 = Utils.findRequiredViewAsType(source, R.id.textView331, "field 'textView331'", TextView.class);
        target.imageView331 = Utils.findRequiredViewAsType(source, R.id.imageView331, "field 'imageView331'", ImageView.class);
        target.imageView341 = Utils.findRequiredViewAsType(source, R.id.imageView341, "field 'imageView341'", ImageView.class);
        target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", RelativeLayout.class);
        target.lin6 = Utils.findRequiredView(source, R.id.lin6, "field 'lin6'");
        target.textView413 = Utils.findRequiredViewAsType(source, R.id.textView413, "field 'textView413'", TextView.class);
        target.imageView413 = Utils.findRequiredViewAsType(source, R.id.imageView413, "field 'imageView413'", ImageView.class);
        target.imageView414 = Utils.findRequiredViewAsType(source, R.id.imageView414, "field 'imageView414'", ImageView.class);
        target.text_acronym = Utils.findRequiredViewAsType(source, R.id.text_acronym, "field 'text_acronym'", EditText.class);
        target.rl_acronym = Utils.findRequiredViewAsType(source, R.id.rl_acronym, "field 'rl_acronym'", RelativeLayout.class);
        target.lin7 = Utils.findRequiredView(source, R.id.lin7, "field 'lin7'");
        target.textView43 = Utils.findRequiredViewAsType(source, R.id.textView43, "field 'textView43'", TextView.class);
        target.imageView43 = Utils.findRequiredViewAsType(source, R.id.imageView43, "field 'imageView43'", ImageView.class);
        target.imageView44 = Utils.findRequiredViewAsType(source, R.id.imageView44, "field 'imageView44'", ImageView.class);
        target.textNo = Utils.findRequiredViewAsType(source, R.id.text_no, "field 'textNo'", TextView.class);
        target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", RelativeLayout.class);
        target.lin8 = Utils.findRequiredView(source, R.id.lin8, "field 'lin8'");
        target.textView53 = Utils.findRequiredViewAsType(source, R.id.textView53, "field 'textView53'", TextView.class);
        target.photo3 = Utils.findRequiredViewAsType(source, R.id.photo3, "field 'photo3'", ImageView.class);
        target.photo4 = Utils.findRequiredViewAsType(source, R.id.photo4, "field 'photo4'", ImageView.class);
        target.textBrand = Utils.findRequiredViewAsType(source, R.id.text_brand, "field 'textBrand'", EditText.class);
        target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", RelativeLayout.class);
        target.lin9 = Utils.findRequiredView(source, R.id.lin9, "field 'lin9'");
        target.textView63 = Utils.findRequiredViewAsType(source, R.id.textView63, "field 'textView63'", TextView.class);
        target.note3 = Utils.findRequiredViewAsType(source, R.id.note3, "field 'note3'", ImageView.class);
        target.note4 = Utils.findRequiredViewAsType(source, R.id.note4, "field 'note4'", ImageView.class);
        target.textSpecification = Utils.findRequiredViewAsType(source, R.id.text_specification, "field 'textSpecification'", EditText.class);
        target.specification = Utils.findRequiredViewAsType(source, R.id.specification, "field 'specification'", RelativeLayout.class);
        target.lin10 = Utils.findRequiredView(source, R.id.lin10, "field 'lin10'");
        target.textView73 = Utils.findRequiredViewAsType(source, R.id.textView73, "field 'textView73'", TextView.class);
        target.imageView73 = Utils.findRequiredViewAsType(source, R.id.imageView73, "field 'imageView73'", ImageView.class);
        target.imageView74 = Utils.findRequiredViewAsType(source, R.id.imageView74, "field 'imageView74'", ImageView.class);
        target.textUse = Utils.findRequiredViewAsType(source, R.id.text_use, "field 'textUse'", EditText.class);
        target.use = Utils.findRequiredViewAsType(source, R.id.use, "field 'use'", RelativeLayout.class);
        target.lin11 = Utils.findRequiredView(source, R.id.lin11, "field 'lin11'");
        target.textView83 = Utils.findRequiredViewAsType(source, R.id.textView83, "field 'textView83'", TextView.class);
        target.imageView83 = Utils.findRequiredViewAsType(source, R.id.imageView83, "field 'imageView83'", ImageView.class);
        target.imageView84 = Utils.findRequiredViewAsType(source, R.id.imageView84, "field 'imageView84'", ImageView.class);
        target.textUnit = Utils.findRequiredViewAsType(source, R.id.text_unit, "field 'textUnit'", EditText.class);
        target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", RelativeLayout.class);
        target.lin12 = Utils.findRequiredView(source, R.id.lin12, "field 'lin12'");
        target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
        target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
        target.rl_photo = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
        target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
        // The submit TextView is the last clickable binding. It shares the same onClick entry
        // point as the row pickers, so that method has to recognise the submit view itself.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound last, so the form's list is available only if every earlier lookup succeeded. An
        // exception above leaves this field null in the activity.
        target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", MyListView.class);
    }

    /**
     * Call once, normally when the activity's views are being torn down. Afterwards every bound
     * field in the activity is null, so code that runs later must not touch them.
     */
    @Override
    public void unbind() {
        Equipment_StorageActivity target = this.target;
        // The second call on the same instance lands here, because the first call nulled
        // this.target. The exception makes a double unbind fail loudly instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the work below, so this instance stops referring to the
        // activity even if a later step throws.
        this.target = null;

        // Nulling the activity's fields lets the old view tree be released while the activity
        // object itself is still referenced. The order here does not matter, because nothing reads
        // these fields during unbind.
        target.tvXunJianLine = null;
        target.textView3 = null;
        target.imageView3 = null;
        target.imageView4 = null;
        target.rlClassim = null;
        target.textClass = null;
        target.rlClass = null;
        target.lin1 = null;
        target.textView13 = null;
        target.imageView13 = null;
        target.imgName = null;
        target.rl_name = null;
        target.textName = null;
        target.name = null;
        target.lin2 = null;
        target.textView13way = null;
        target.imageView13way = null;
        target.imgWay = null;
        target.rlWay = null;
        target.text_way = null;
        target.way = null;
        target.lin3 = null;
        target.textView23 = null;
        target.imageView23 = null;
        target.imageView24 = null;
        target.rlPrice = null;
        target.textPrice = null;
        target.price = null;
        target.lin4 = null;
        target.textView13term = null;
        target.imageView13term = null;
        target.imgTerm = null;
        target.rlTerm = null;
        target.textTerm = null;
        target.term = null;
        target.lin5 = null;
        target.textView331 = null;
        target.imageView331 = null;
        target.imageView341 = null;
        target.textNum = null;
        target.num = null;
        target.lin6 = null;
        target.textView413 = null;
        target.imageView413 = null;
        target.imageView414 = null;
        target.text_acronym = null;
        target.rl_acronym = null;
        target.lin7 = null;
        target.textView43 = null;
        target.imageView43 = null;
        target.imageView44 = null;
        target.textNo = null;
        target.no = null;
        target.lin8 = null;
        target.textView53 = null;
        target.photo3 = null;
        target.photo4 = null;
        target.textBrand = null;
        target.brand = null;
        target.lin9 = null;
        target.textView63 = null;
        target.note3 = null;
        target.note4 = null;
        target.textSpecification = null;
        target.specification = null;
        target.lin10 = null;
        target.textView73 = null;
        target.imageView73 = null;
        target.imageView74 = null;
        target.textUse = null;
        target.use = null;
        target.lin11 = null;
        target.textView83 = null;
        target.imageView83 = null;
        target.imageView84 = null;
        target.textUnit = null;
        target.unit = null;
        target.lin12 = null;
        target.textView5 = null;
        target.photo = null;
        target.rl_photo = null;
        target.textView6 = null;
        target.note = null;
        target.submit = null;
        target.myListView = null;

        // The listeners are removed through the views kept here, not through the activity fields
        // nulled above. Each anonymous listener holds the activity, so a view that outlives this
        // binding would otherwise keep the activity reachable and could still call onClick.
        textClassView.setOnClickListener(null);
        textClassView = null;
        rlNameView.setOnClickListener(null);
        rlNameView = null;
        textNameView.setOnClickListener(null);
        textNameView = null;
        textWayView.setOnClickListener(null);
        textWayView = null;
        textTermView.setOnClickListener(null);
        textTermView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
