/*
 * Binds the activity's annotated fields to views looked up under a root view and routes clicks on
 * six of them to EquipmentBorrowActivity.onClick, which switches on the view id. The one-argument
 * constructor uses the window's decor view as that root, so the content view must already be set.
 * unbind nulls every field and removes every click listener; a second call throws
 * IllegalStateException.
 */
package com.bradedex.housekeeper.zwmf.ui.equipment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class EquipmentBorrowActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which also uses it as the already-cleared flag.
     */
    private EquipmentBorrowActivity target;

    /**
     * The clickable views are kept here only so that unbind can remove their listeners after the
     * target's fields are nulled.
     */
    private View tvTypeView;
    private View tvChooseConsumablesView;
    private View tvChooseEquipmentView;
    private View tvSubmitView;
    private View tvProjectNameView;
    private View tvReturnDateView;

    public EquipmentBorrowActivity_ViewBinding(EquipmentBorrowActivity target) {
        // The decor view holds the layout only after the activity's content view is set; otherwise
        // the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public EquipmentBorrowActivity_ViewBinding(final EquipmentBorrowActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent and puts the description string in the
        // message; castView then checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        tvTypeView = view;
        // DebouncingOnClickListener drops clicks that arrive before its shared flag is reset, so a
        // fast double tap on any bound view reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views with no click binding are looked up and type-checked in a single call.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_choose_consumables, "field 'tvChooseConsumables' and method 'onClick'");
        target.tvChooseConsumables = Utils.castView(view, R.id.tv_choose_consumables, "field 'tvChooseConsumables'", TextView.class);
        tvChooseConsumablesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_equipment, "field 'tvChooseEquipment' and method 'onClick'");
        target.tvChooseEquipment = Utils.castView(view, R.id.tv_choose_equipment, "field 'tvChooseEquipment'", TextView.class);
        tvChooseEquipmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName' and method 'onClick'");
        target.tvProjectName = Utils.castView(view, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        tvProjectNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_return_date, "field 'tvReturnDate' and method 'onClick'");
        target.tvReturnDate = Utils.castView(view, R.id.tv_return_date, "field 'tvReturnDate'", TextView.class);
        tvReturnDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.llReturnDate = Utils.findRequiredViewAsType(source, R.id.ll_return_date, "field 'llReturnDate'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EquipmentBorrowActivity target = this.target;
        // Stops a second unbind from running on cleared bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvType = null;
        target.etContent = null;
        target.tvWordNum = null;
        target.llNoData = null;
        target.recyclerView = null;
        target.tvChooseConsumables = null;
        target.tvChooseEquipment = null;
        target.tvSubmit = null;
        target.tvProjectName = null;
        target.tvReturnDate = null;
        target.llReturnDate = null;

        // Listeners are detached through the stored views because the target's fields are already
        // null.
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
        tvChooseConsumablesView.setOnClickListener(null);
        tvChooseConsumablesView = null;
        tvChooseEquipmentView.setOnClickListener(null);
        tvChooseEquipmentView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvProjectNameView.setOnClickListener(null);
        tvProjectNameView = null;
        tvReturnDateView.setOnClickListener(null);
        tvReturnDateView = null;
    }
}
