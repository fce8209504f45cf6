/*
 * Finds the storage form's views by id, assigns them to the activity's fields, and sends clicks on
 * three of them (text_class, submit, rl_name) to the activity's single onClick method. Each
 * clickable view is also kept in a field of this class so unbind can detach its listener later.
 * unbind undoes everything: it nulls every bound field on the activity, removes the three
 * listeners, and refuses to run a second time.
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

public class StorageActivity_ViewBinding implements Unbinder {
    private StorageActivity target;

    /**
     * Holds the text_class view only so unbind can remove its listener.
     */
    private View view7f09147b;
    /**
     * Holds the submit view for the same reason.
     */
    private View view7f0913bc;
    /**
     * Holds the rl_name view for the same reason.
     */
    private View view7f091153;

    public StorageActivity_ViewBinding(StorageActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public StorageActivity_ViewBinding(final StorageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView returns the plain View, which is needed both for the typed cast and for
        // attaching the click listener.
        view = Utils.findRequiredView(source, R.id.text_class, "field 'textClass' and method 'onClick'");
        target.textClass = Utils.castView(view, R.id.text_class, "field 'textClass'", TextView.class);
        view7f09147b = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so rapid repeated taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed through unchanged, so one handler on the activity can
                // serve all three views.
                target.onClick(clicked);
            }
        });
        // Views without click handling are found and cast in one step. A missing id or wrong class
        // throws while the activity is being set up.
        target.rlClass = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", EditText.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RelativeLayout.class);
        target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", EditText.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", RelativeLayout.class);
        target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", EditText.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", RelativeLayout.class);
        target.textNo = Utils.findRequiredViewAsType(source, R.id.text_no, "field 'textNo'", TextView.class);
        target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", RelativeLayout.class);
        target.photo3 = Utils.findRequiredViewAsType(source, R.id.photo3, "field 'photo3'", ImageView.class);
        target.photo4 = Utils.findRequiredViewAsType(source, R.id.photo4, "field 'photo4'", ImageView.class);
        target.textBrand = Utils.findRequiredViewAsType(source, R.id.text_brand, "field 'textBrand'", EditText.class);
        target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", RelativeLayout.class);
        target.note3 = Utils.findRequiredViewAsType(source, R.id.note3, "field 'note3'", ImageView.class);
        target.note4 = Utils.findRequiredViewAsType(source, R.id.note4, "field 'note4'", ImageView.class);
        target.textSpecification = Utils.findRequiredViewAsType(source, R.id.text_specification, "field 'textSpecification'", EditText.class);
        target.specification = Utils.findRequiredViewAsType(source, R.id.specification, "field 'specification'", RelativeLayout.class);
        target.textUse = Utils.findRequiredViewAsType(source, R.id.text_use, "field 'textUse'", EditText.class);
        target.use = Utils.findRequiredViewAsType(source, R.id.use, "field 'use'", RelativeLayout.class);
        target.textUnit = Utils.findRequiredViewAsType(source, R.id.text_unit, "field 'textUnit'", EditText.class);
        target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", RelativeLayout.class);
        target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
        // submit follows the same find, cast, store and listen steps as text_class.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        view7f0913bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // text_acronym and rl_acronym bind the same way as the other plain fields.
        target.text_acronym = Utils.findRequiredViewAsType(source, R.id.text_acronym, "field 'text_acronym'", EditText.class);
        target.rl_acronym = Utils.findRequiredViewAsType(source, R.id.rl_acronym, "field 'rl_acronym'", RelativeLayout.class);
        // rl_name is a clickable RelativeLayout, wired like the other two click targets.
        view = Utils.findRequiredView(source, R.id.rl_name, "field 'rl_name' and method 'onClick'");
        target.rl_name = Utils.castView(view, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
        view7f091153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rl_photo = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        StorageActivity target = this.target;
        // The guard stops a second unbind, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set to null so the activity no longer holds references to its
        // views.
        target.textClass = null;
        target.rlClass = null;
        target.textName = null;
        target.name = null;
        target.textPrice = null;
        target.price = null;
        target.textNum = null;
        target.num = null;
        target.textNo = null;
        target.no = null;
        target.photo3 = null;
        target.photo4 = null;
        target.textBrand = null;
        target.brand = null;
        target.note3 = null;
        target.note4 = null;
        target.textSpecification = null;
        target.specification = null;
        target.textUse = null;
        target.use = null;
        target.textUnit = null;
        target.unit = null;
        target.photo = null;
        target.note = null;
        target.submit = null;
        target.text_acronym = null;
        target.rl_acronym = null;
        target.rl_name = null;
        target.rl_photo = null;

        // Listeners are removed through the references stored in this class, since the activity's
        // fields were already nulled above.
        view7f09147b.setOnClickListener(null);
        view7f09147b = null;
        view7f0913bc.setOnClickListener(null);
        view7f0913bc = null;
        view7f091153.setOnClickListener(null);
        view7f091153 = null;
    }
}
