/*
 * Binds PlatformNoPassOrderActivity's layout into its fields and sends clicks on six views (the
 * status row, note, call, upload row, submit and more) to one onViewClicked(View) handler.
 * Construction uses required lookups for every id, so a missing id or a wrong view type throws
 * before the activity can use any field. Clickable views are kept in private fields here alongside
 * the activity's own references. unbind, allowed once, clears all activity fields and then
 * detaches each listener from the kept views.
 */
package com.bradedex.housekeeper.housefitment.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PlatformNoPassOrderActivity_ViewBinding implements Unbinder {
    private PlatformNoPassOrderActivity target;

    /**
     * Hold the six listener-bearing views so unbind can reach them after the activity's own fields
     * are nulled.
     */
    private View rlStatusClickable;
    private View noteClickable;
    private View callClickable;
    private View rlUploadClickable;
    private View submitClickable;
    private View moreClickable;

    public PlatformNoPassOrderActivity_ViewBinding(PlatformNoPassOrderActivity target) {
        // Searches the whole window through its decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the listeners can call back into it. source is where every lookup starts,
     * so passing a view that does not contain these ids makes construction fail.
     */
    public PlatformNoPassOrderActivity_ViewBinding(final PlatformNoPassOrderActivity target, View source) {
        this.target = target;

        // Holds the current clickable view between the untyped lookup, the cast and the listener
        // setup.
        View view;
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        // The error text names both the field and the handler, so a missing rlStatus is reported
        // as breaking both.
        view = Utils.findRequiredView(source, R.id.rlStatus, "field 'rlStatus' and method 'onViewClicked'");
        target.rlStatus = Utils.castView(view, R.id.rlStatus, "field 'rlStatus'", RelativeLayout.class);
        rlStatusClickable = view;
        // The debouncing listener drops a repeat click that arrives before the earlier one has
        // been handled, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through unchanged; the handler must branch on its id,
                // since six sources share it.
                target.onViewClicked(p0);
            }
        });
        // The following lookups only assign fields; the text and visibility of these views are
        // left to the activity.
        target.reasonHint = Utils.findRequiredViewAsType(source, R.id.reasonHint, "field 'reasonHint'", TextView.class);
        target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
        target.rlClearing = Utils.findRequiredViewAsType(source, R.id.rlClearing, "field 'rlClearing'", RelativeLayout.class);
        target.colorF5f5f5 = Utils.findRequiredViewAsType(source, R.id.color_f5f5f5, "field 'colorF5f5f5'", ImageView.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.numberHint = Utils.findRequiredViewAsType(source, R.id.numberHint, "field 'numberHint'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rlNumber, "field 'rlNumber'", RelativeLayout.class);
        target.locationHint = Utils.findRequiredViewAsType(source, R.id.locationHint, "field 'locationHint'", TextView.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
        target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rlLocation, "field 'rlLocation'", RelativeLayout.class);
        target.contentHint = Utils.findRequiredViewAsType(source, R.id.contentHint, "field 'contentHint'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
        target.colorF5f5f5Scheme = Utils.findRequiredViewAsType(source, R.id.color_f5f5f5Scheme, "field 'colorF5f5f5Scheme'", ImageView.class);
        target.schemeHint = Utils.findRequiredViewAsType(source, R.id.schemeHint, "field 'schemeHint'", TextView.class);
        target.schemeRecyclerView = Utils.findRequiredViewAsType(source, R.id.schemeRecyclerView, "field 'schemeRecyclerView'", RecyclerView.class);
        target.rlScheme = Utils.findRequiredViewAsType(source, R.id.rlScheme, "field 'rlScheme'", RelativeLayout.class);
        target.noteHint = Utils.findRequiredViewAsType(source, R.id.noteHint, "field 'noteHint'", TextView.class);
        // note is a TextView that also takes clicks, as do call, submit and more, unlike the other
        // TextViews here.
        view = Utils.findRequiredView(source, R.id.note, "field 'note' and method 'onViewClicked'");
        target.note = Utils.castView(view, R.id.note, "field 'note'", TextView.class);
        noteClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlNote = Utils.findRequiredViewAsType(source, R.id.rlNote, "field 'rlNote'", RelativeLayout.class);
        target.commissionerHint = Utils.findRequiredViewAsType(source, R.id.commissionerHint, "field 'commissionerHint'", TextView.class);
        target.commissioner = Utils.findRequiredViewAsType(source, R.id.commissioner, "field 'commissioner'", TextView.class);
        view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onViewClicked'");
        target.call = Utils.castView(view, R.id.call, "field 'call'", TextView.class);
        callClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlCommissioner = Utils.findRequiredViewAsType(source, R.id.rlCommissioner, "field 'rlCommissioner'", RelativeLayout.class);
        target.uploadHint = Utils.findRequiredViewAsType(source, R.id.uploadHint, "field 'uploadHint'", TextView.class);
        target.uploadNumber = Utils.findRequiredViewAsType(source, R.id.uploadNumber, "field 'uploadNumber'", TextView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rlUpload, "field 'rlUpload' and method 'onViewClicked'");
        target.rlUpload = Utils.castView(view, R.id.rlUpload, "field 'rlUpload'", RelativeLayout.class);
        rlUploadClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // view1 is bound as a plain View, so any widget type with this id passes.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.moneyHint = Utils.findRequiredViewAsType(source, R.id.moneyHint, "field 'moneyHint'", TextView.class);
        // editMoney is the only EditText here, and this binding attaches no text listener to it,
        // so reading its input is up to the activity.
        target.editMoney = Utils.findRequiredViewAsType(source, R.id.editMoney, "field 'editMoney'", EditText.class);
        target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
        target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rlMoney, "field 'rlMoney'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        submitClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlParent = Utils.findRequiredViewAsType(source, R.id.rlParent, "field 'rlParent'", RelativeLayout.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
        target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
        moreClickable = view;
        // This is the last listener set, so on a completed construction all six kept fields are
        // non-null, which unbind relies on when it calls setOnClickListener on each.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Taken into a local before nulling the field, so the clearing below still reaches the
        // activity.
        PlatformNoPassOrderActivity target = this.target;
        // Only one unbind is allowed; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Follows the constructor's order: every field assigned there is nulled here, so adding a
        // binding needs a matching line in both places.
        target.status = null;
        target.rlStatus = null;
        target.reasonHint = null;
        target.reason = null;
        target.rlClearing = null;
        target.colorF5f5f5 = null;
        target.hint = null;
        target.numberHint = null;
        target.number = null;
        target.rlNumber = null;
        target.locationHint = null;
        target.location = null;
        target.rlLocation = null;
        target.contentHint = null;
        target.content = null;
        target.rlContent = null;
        target.colorF5f5f5Scheme = null;
        target.schemeHint = null;
        target.schemeRecyclerView = null;
        target.rlScheme = null;
        target.noteHint = null;
        target.note = null;
        target.rlNote = null;
        target.commissionerHint = null;
        target.commissioner = null;
        target.call = null;
        target.rlCommissioner = null;
        target.uploadHint = null;
        target.uploadNumber = null;
        target.imgMore = null;
        target.rlUpload = null;
        target.view1 = null;
        target.moneyHint = null;
        target.editMoney = null;
        target.unit = null;
        target.rlMoney = null;
        target.scrollView = null;
        target.submit = null;
        target.rlParent = null;
        target.address = null;
        target.more = null;

        // Listeners are removed through the kept views because the activity's fields are already
        // null. Clearing them drops each anonymous listener's hold on the activity.
        rlStatusClickable.setOnClickListener(null);
        rlStatusClickable = null;
        noteClickable.setOnClickListener(null);
        noteClickable = null;
        callClickable.setOnClickListener(null);
        callClickable = null;
        rlUploadClickable.setOnClickListener(null);
        rlUploadClickable = null;
        submitClickable.setOnClickListener(null);
        submitClickable = null;
        moreClickable.setOnClickListener(null);
        // Once this runs, the binding references no view and no activity.
        moreClickable = null;
    }
}
