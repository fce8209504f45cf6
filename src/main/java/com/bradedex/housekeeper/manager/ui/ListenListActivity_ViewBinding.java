/*
 * Connects ListenListActivity to its layout through ButterKnife. The constructor finds every
 * required view under a root view and stores it in the activity's fields. Five of those views also
 * get a debounced click listener that forwards to the activity's onViewClicked. The clickable
 * views are kept in this object's own fields so unbind can later detach their listeners. unbind
 * must run exactly once after construction, and a second call throws.
 */
package com.bradedex.housekeeper.manager.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ListenListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private ListenListActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still reach this view to remove its
   * listener after the activity's reference has been nulled.
   */
  private View memberClickView;

  private View petClickView;

  private View searchBtnClickView;

  private View normalClickView;

  private View upgradeClickView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise every required lookup below fails.
   */
  public ListenListActivity_ViewBinding(ListenListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListenListActivity_ViewBinding(final ListenListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the quoted text names the
    // field, and any method, in that error.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // For a clickable view, the one found view is cast into the field, remembered for unbind and
    // given a listener. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.member, "field 'member' and method 'onViewClicked'");
    target.member = Utils.castView(view, R.id.member, "field 'member'", TextView.class);
    memberClickView = view;
    // All five listeners call the same onViewClicked, which receives the clicked view and must
    // tell the views apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pet, "field 'pet' and method 'onViewClicked'");
    target.pet = Utils.castView(view, R.id.pet, "field 'pet'", TextView.class);
    petClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewPet = Utils.findRequiredView(source, R.id.viewPet, "field 'viewPet'");
    target.viewMember = Utils.findRequiredView(source, R.id.viewMember, "field 'viewMember'");
    // findRequiredViewAsType does the lookup and the type check in one call, for views that need
    // no click handling.
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.edSearchInput = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'edSearchInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_search_btn, "field 'txSearchBtn' and method 'onViewClicked'");
    target.txSearchBtn = Utils.castView(view, R.id.tx_search_btn, "field 'txSearchBtn'", TextView.class);
    searchBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.textNormal = Utils.findRequiredViewAsType(source, R.id.textNormal, "field 'textNormal'", TextView.class);
    target.normalView = Utils.findRequiredView(source, R.id.normalView, "field 'normalView'");
    view = Utils.findRequiredView(source, R.id.normal, "field 'normal' and method 'onViewClicked'");
    // Unlike the text tabs, normal and upgrade are cast to RelativeLayout, so the whole row is the
    // click target.
    target.normal = Utils.castView(view, R.id.normal, "field 'normal'", RelativeLayout.class);
    normalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textUpgrade = Utils.findRequiredViewAsType(source, R.id.textUpgrade, "field 'textUpgrade'", TextView.class);
    target.upgradeView = Utils.findRequiredView(source, R.id.upgradeView, "field 'upgradeView'");
    view = Utils.findRequiredView(source, R.id.upgrade, "field 'upgrade' and method 'onViewClicked'");
    target.upgrade = Utils.castView(view, R.id.upgrade, "field 'upgrade'", RelativeLayout.class);
    upgradeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ListenListActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails fast here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references frees its hold on the view tree.
    target.view = null;
    target.member = null;
    target.pet = null;
    target.viewPet = null;
    target.viewMember = null;
    target.rlSelect = null;
    target.edSearchInput = null;
    target.txSearchBtn = null;
    target.line = null;
    target.searchLayout = null;
    target.recycler = null;
    target.smartRefreshLayout = null;
    target.loadLayout = null;
    target.textNormal = null;
    target.normalView = null;
    target.normal = null;
    target.textUpgrade = null;
    target.upgradeView = null;
    target.upgrade = null;
    target.llStatus = null;

    // Listeners are detached through the copies kept at bind time, because the activity's own
    // fields were nulled just above.
    memberClickView.setOnClickListener(null);
    memberClickView = null;
    petClickView.setOnClickListener(null);
    petClickView = null;
    searchBtnClickView.setOnClickListener(null);
    searchBtnClickView = null;
    normalClickView.setOnClickListener(null);
    normalClickView = null;
    upgradeClickView.setOnClickListener(null);
    upgradeClickView = null;
  }
}
