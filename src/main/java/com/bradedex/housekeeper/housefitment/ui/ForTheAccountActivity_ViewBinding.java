/*
 * Connects the views of ForTheAccountActivity's layout to that activity's fields and sends taps on
 * eight of them to one onViewClicked method, following ButterKnife's Unbinder contract. The
 * constructor searches a root view for each id, and any missing or mistyped view stops binding
 * with an exception. Clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners after it has nulled the activity's references. Binding happens once per
 * instance: a second unbind throws.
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

public class ForTheAccountActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind nulls it, and a null here marks the bindings as
   * cleared.
   */
  private ForTheAccountActivity target;

  /**
   * Each of these eight View fields holds the same object as the matching activity field. They
   * stay valid after unbind has nulled the activity's copies, so the listener can still be
   * removed.
   */
  private View viewRlStatus;

  private View viewNote;

  private View viewCall;

  private View viewRlUpload;

  private View viewRlJieSuan;

  private View viewHeSuan;

  private View viewSubmit;

  private View viewRlData;

  /**
   * Uses the window's decor view as the root, so the activity must have set its content view
   * before this constructor runs. Otherwise the first required lookup throws.
   */
  public ForTheAccountActivity_ViewBinding(ForTheAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed sequence, and the first id not found under source throws
   * IllegalStateException with that field's description. Any bindings done before that point are
   * left in place.
   */
  public ForTheAccountActivity_ViewBinding(final ForTheAccountActivity target, View source) {
    this.target = target;

    View view;
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // The view is fetched untyped, cast into the RelativeLayout field, and also kept in
    // viewRlStatus. The same three steps repeat for note, call, rlUpload, rlJieSuan, heSuan,
    // submit and rlData.
    view = Utils.findRequiredView(source, R.id.rlStatus, "field 'rlStatus' and method 'onViewClicked'");
    target.rlStatus = Utils.castView(view, R.id.rlStatus, "field 'rlStatus'", RelativeLayout.class);
    viewRlStatus = view;
    // All eight listeners call the same onViewClicked, so the activity must choose its action by
    // v's id. The debouncing base class drops a tap that arrives while an earlier one is still
    // being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.note, "field 'note' and method 'onViewClicked'");
    target.note = Utils.castView(view, R.id.note, "field 'note'", TextView.class);
    viewNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNote = Utils.findRequiredViewAsType(source, R.id.rlNote, "field 'rlNote'", RelativeLayout.class);
    target.commissionerHint = Utils.findRequiredViewAsType(source, R.id.commissionerHint, "field 'commissionerHint'", TextView.class);
    target.commissioner = Utils.findRequiredViewAsType(source, R.id.commissioner, "field 'commissioner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onViewClicked'");
    target.call = Utils.castView(view, R.id.call, "field 'call'", TextView.class);
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlCommissioner = Utils.findRequiredViewAsType(source, R.id.rlCommissioner, "field 'rlCommissioner'", RelativeLayout.class);
    // The resource id recycler_view maps to the camel-case field recyclerView. rv_enter_list and
    // tv_enter_time further down follow the same pattern.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlResource = Utils.findRequiredViewAsType(source, R.id.rlResource, "field 'rlResource'", RelativeLayout.class);
    target.infoHint = Utils.findRequiredViewAsType(source, R.id.infoHint, "field 'infoHint'", TextView.class);
    target.detailMore = Utils.findRequiredViewAsType(source, R.id.detailMore, "field 'detailMore'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlUpload, "field 'rlUpload' and method 'onViewClicked'");
    target.rlUpload = Utils.castView(view, R.id.rlUpload, "field 'rlUpload'", RelativeLayout.class);
    viewRlUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a type argument, so view1 keeps the plain View type and no cast check is made.
    // view2 and view3 are bound the same way.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.jieSuanHint = Utils.findRequiredViewAsType(source, R.id.jieSuanHint, "field 'jieSuanHint'", TextView.class);
    target.jieSuanZhuangTai = Utils.findRequiredViewAsType(source, R.id.jieSuanZhuangTai, "field 'jieSuanZhuangTai'", TextView.class);
    target.jieSuanZhuangTai1 = Utils.findRequiredViewAsType(source, R.id.jieSuanZhuangTai1, "field 'jieSuanZhuangTai1'", TextView.class);
    target.jieSuan = Utils.findRequiredViewAsType(source, R.id.jieSuan, "field 'jieSuan'", TextView.class);
    target.jieSuanYuanYin = Utils.findRequiredViewAsType(source, R.id.jieSuanYuanYin, "field 'jieSuanYuanYin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlJieSuan, "field 'rlJieSuan' and method 'onViewClicked'");
    target.rlJieSuan = Utils.castView(view, R.id.rlJieSuan, "field 'rlJieSuan'", RelativeLayout.class);
    viewRlJieSuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    // The field HeSuanHint starts with a capital letter while the clickable heSuan below does not.
    // The ids use the same spelling as the fields, so any rename must change the id and the field
    // together.
    target.HeSuanHint = Utils.findRequiredViewAsType(source, R.id.HeSuanHint, "field 'HeSuanHint'", TextView.class);
    // heSuan is a TextView that takes clicks itself, unlike rlStatus or rlUpload, whose whole
    // RelativeLayout row is the click target.
    view = Utils.findRequiredView(source, R.id.heSuan, "field 'heSuan' and method 'onViewClicked'");
    target.heSuan = Utils.castView(view, R.id.heSuan, "field 'heSuan'", TextView.class);
    viewHeSuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.heSuanJiaGe = Utils.findRequiredViewAsType(source, R.id.heSuanJiaGe, "field 'heSuanJiaGe'", TextView.class);
    target.allHint = Utils.findRequiredViewAsType(source, R.id.allHint, "field 'allHint'", TextView.class);
    target.allmoney = Utils.findRequiredViewAsType(source, R.id.allmoney, "field 'allmoney'", TextView.class);
    target.unitHint = Utils.findRequiredViewAsType(source, R.id.unitHint, "field 'unitHint'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
    target.rlHeSuan = Utils.findRequiredViewAsType(source, R.id.rlHeSuan, "field 'rlHeSuan'", RelativeLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.moneyHint = Utils.findRequiredViewAsType(source, R.id.moneyHint, "field 'moneyHint'", TextView.class);
    // editMoney is the only EditText in the layout. The cast fails if the layout declares that id
    // with a different widget type.
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.editMoney, "field 'editMoney'", EditText.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rlMoney, "field 'rlMoney'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // submit goes to the same onViewClicked handler as the other seven clickable views. No
    // separate submit callback is bound.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rlParent, "field 'rlParent'", RelativeLayout.class);
    // rlData is bound after scrollView and submit. Its position in this sequence only matters for
    // which missing id gets reported first.
    view = Utils.findRequiredView(source, R.id.rlData, "field 'rlData' and method 'onViewClicked'");
    target.rlData = Utils.castView(view, R.id.rlData, "field 'rlData'", RelativeLayout.class);
    viewRlData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.rlEnter = Utils.findRequiredViewAsType(source, R.id.rlEnter, "field 'rlEnter'", RelativeLayout.class);
    target.rvEnterList = Utils.findRequiredViewAsType(source, R.id.rv_enter_list, "field 'rvEnterList'", RecyclerView.class);
    target.tvEnterTime = Utils.findRequiredViewAsType(source, R.id.tv_enter_time, "field 'tvEnterTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // The activity is copied to a local before the field is cleared, so the nulling below still
    // has a reference to work with while this object already reads as unbound.
    ForTheAccountActivity target = this.target;
    // Guards against a second unbind. Without it, the activity fields would be nulled again and
    // the listener fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set by the constructor is nulled here, including the plain View fields
    // view1, view2 and view3. Once this runs, the activity must not touch these fields.
    target.status = null;
    target.rlStatus = null;
    target.reason = null;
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
    target.recyclerView = null;
    target.rlResource = null;
    target.infoHint = null;
    target.detailMore = null;
    target.info = null;
    target.rlUpload = null;
    target.view1 = null;
    target.jieSuanHint = null;
    target.jieSuanZhuangTai = null;
    target.jieSuanZhuangTai1 = null;
    target.jieSuan = null;
    target.jieSuanYuanYin = null;
    target.rlJieSuan = null;
    target.view3 = null;
    target.HeSuanHint = null;
    target.heSuan = null;
    target.heSuanJiaGe = null;
    target.allHint = null;
    target.allmoney = null;
    target.unitHint = null;
    target.rlAll = null;
    target.rlHeSuan = null;
    target.view2 = null;
    target.moneyHint = null;
    target.editMoney = null;
    target.unit = null;
    target.rlMoney = null;
    target.scrollView = null;
    target.submit = null;
    target.rlParent = null;
    target.rlData = null;
    target.address = null;
    target.rlEnter = null;
    target.rvEnterList = null;
    target.tvEnterTime = null;

    // Listeners are removed through this object's own references, because the activity's copies
    // were just set to null. Clearing each listener frees the anonymous class that captured the
    // target activity.
    viewRlStatus.setOnClickListener(null);
    viewRlStatus = null;
    viewNote.setOnClickListener(null);
    viewNote = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewRlUpload.setOnClickListener(null);
    viewRlUpload = null;
    viewRlJieSuan.setOnClickListener(null);
    viewRlJieSuan = null;
    viewHeSuan.setOnClickListener(null);
    viewHeSuan = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewRlData.setOnClickListener(null);
    viewRlData = null;
  }
}
