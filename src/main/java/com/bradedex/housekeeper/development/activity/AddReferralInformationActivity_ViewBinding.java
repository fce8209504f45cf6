/*
 * Connects AddReferralInformationActivity's annotated fields and click handler to views in its
 * layout. The constructor finds each view by id and casts it to the field's type. It installs
 * debouncing listeners on ll_add, tv_commit and tv_save, which all forward to onViewClicked, and
 * keeps those three views so unbind can detach them later. unbind clears every field and listener,
 * and it may run only once.
 */
package com.bradedex.housekeeper.development.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class AddReferralInformationActivity_ViewBinding implements Unbinder {
    private AddReferralInformationActivity target;

    private View llAddView;
    private View tvCommitView;
    private View tvSaveView;

    public AddReferralInformationActivity_ViewBinding(AddReferralInformationActivity target) {
        // Binds against the activity's window decor view, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddReferralInformationActivity_ViewBinding(final AddReferralInformationActivity target, View source) {
        this.target = target;

        // The findRequired lookups fail at bind time when an id is missing from the layout, so a
        // missing id does not surface later as a null field.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
        target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
        llAddView = view;
        // Debouncing ignores repeat clicks in quick succession, so a fast double tap does not
        // reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", AppCompatTextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", AppCompatTextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", AppCompatEditText.class);
        target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", AppCompatEditText.class);
        target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", AppCompatEditText.class);
    }

    @Override
    public void unbind() {
        AddReferralInformationActivity target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.llAdd = null;
        target.tvCommit = null;
        target.tvSave = null;
        target.etProjectName = null;
        target.etContactName = null;
        target.etContactPhone = null;

        // Removing the listeners drops their captured reference to the activity, so the views no
        // longer hold it.
        llAddView.setOnClickListener(null);
        llAddView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
