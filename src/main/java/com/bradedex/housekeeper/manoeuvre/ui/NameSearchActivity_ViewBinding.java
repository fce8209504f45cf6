/*
 * Connects NameSearchActivity to its layout by looking up each view by id under a source view,
 * casting it to the field's type and storing it on the activity. The four clickable views get
 * debouncing listeners that forward to the activity's onClick, which tells them apart by id. The
 * class also keeps those four views so that unbind can detach their listeners. The binding must be
 * created after the layout is in place, and unbind must be called at most once.
 */
package com.bradedex.housekeeper.manoeuvre.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the target until unbind runs; a null target marks the binding as already cleared.
 */
public class NameSearchActivity_ViewBinding implements Unbinder {
  private NameSearchActivity target;

  /**
   * Kept only so that unbind can remove the listener set on each view.
   */
  private View ivBackClick;
  private View txSearchClick;
  private View submitClick;
  private View imgdeleteClick;

  public NameSearchActivity_ViewBinding(NameSearchActivity target) {
    // Uses the window's decor view as the root, so any view with a matching id anywhere in the
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public NameSearchActivity_ViewBinding(final NameSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the message names the
    // field and method it was meant for.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // DebouncingOnClickListener drops a click that comes right after another click, so a fast
    // double tap cannot run onClick twice, for example posting the selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.edSearchInput = Utils.findRequiredViewAsType(source, R.id.ed_searchInput, "field 'edSearchInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_search, "field 'txSearch' and method 'onClick'");
    target.txSearch = Utils.castView(view, R.id.tx_search, "field 'txSearch'", TextView.class);
    txSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.deletehistory = Utils.findRequiredViewAsType(source, R.id.deletehistory, "field 'deletehistory'", TextView.class);
    target.historyList = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'historyList'", MyGridView.class);
    target.listviewName = Utils.findRequiredViewAsType(source, R.id.listview_name, "field 'listviewName'", ListView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgdelete, "field 'imgdelete' and method 'onClick'");
    target.imgdelete = Utils.castView(view, R.id.imgdelete, "field 'imgdelete'", ImageView.class);
    imgdeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smart_layout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smart_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NameSearchActivity target = this.target;
    // A second call to unbind fails here instead of failing later on the nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references stops the activity from holding views after unbind.
    target.ivBack = null;
    target.edSearchInput = null;
    target.txSearch = null;
    target.deletehistory = null;
    target.historyList = null;
    target.listviewName = null;
    target.submit = null;
    target.imgdelete = null;
    target.smart_layout = null;

    // Listeners are removed before the views are released, so no later click can reach the unbound
    // activity.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    txSearchClick.setOnClickListener(null);
    txSearchClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
    imgdeleteClick.setOnClickListener(null);
    imgdeleteClick = null;
  }
}
