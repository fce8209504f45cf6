/*
 * Connects a FitmentdoneActivity to the same set of layout ids and sends clicks on the search text
 * to its onClick. The constructor fills the activity's thirteen view fields by id, and unbind
 * clears them and detaches the listener. Each lookup throws if the id is missing from the layout
 * or the view has a different type. The activity therefore depends on activity_fitment_todo
 * containing all of these ids. unbind may be called only once.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import www.jinke.com.library.widget.ProgressWheel;

public class FitmentdoneActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; unbind sets it to null, so a repeated unbind is detected.
   */
  private FitmentdoneActivity target;

  /**
   * Keeps the search view so unbind can remove the listener attached to it.
   */
  private View view7f091c38;

  public FitmentdoneActivity_ViewBinding(FitmentdoneActivity target) {
    // Looks views up from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FitmentdoneActivity_ViewBinding(final FitmentdoneActivity target, View source) {
    this.target = target;

    View view;
    target.edSearchInput = Utils.findRequiredViewAsType(source, R.id.ed_searchInput, "field 'edSearchInput'", EditText.class);
    // Fetched once as a plain View because it is both the txSearch field and the click source for
    // onClick.
    view = Utils.findRequiredView(source, R.id.tx_search, "field 'txSearch' and method 'onClick'");
    target.txSearch = Utils.castView(view, R.id.tx_search, "field 'txSearch'", TextView.class);
    view7f091c38 = view;
    // The debouncing wrapper drops a click that closely follows another, so one double tap starts
    // only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.fitmentListView = Utils.findRequiredViewAsType(source, R.id.fitment_listView, "field 'fitmentListView'", ListView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.progressBarTwo = Utils.findRequiredViewAsType(source, R.id.progressBarTwo, "field 'progressBarTwo'", ProgressWheel.class);
    target.rlLoadingProgress = Utils.findRequiredViewAsType(source, R.id.rl_loadingProgress, "field 'rlLoadingProgress'", RelativeLayout.class);
    target.ivEmptyIcon = Utils.findRequiredViewAsType(source, R.id.iv_emptyIcon, "field 'ivEmptyIcon'", ImageView.class);
    target.tvLoadingFail = Utils.findRequiredViewAsType(source, R.id.tv_LoadingFail, "field 'tvLoadingFail'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.rlLoadingFail = Utils.findRequiredViewAsType(source, R.id.rl_loadingFail, "field 'rlLoadingFail'", RelativeLayout.class);
    target.tvXunJianLine = Utils.findRequiredViewAsType(source, R.id.tv_xun_jian_line, "field 'tvXunJianLine'", TextView.class);
  }

  @Override
  public void unbind() {
    FitmentdoneActivity target = this.target;
    // Throws on a repeated call because the fields were already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearchInput = null;
    target.txSearch = null;
    target.line = null;
    target.rlSearch = null;
    target.fitmentListView = null;
    target.smartLayout = null;
    target.progressBarTwo = null;
    target.rlLoadingProgress = null;
    target.ivEmptyIcon = null;
    target.tvLoadingFail = null;
    target.tvButton = null;
    target.rlLoadingFail = null;
    target.tvXunJianLine = null;

    // Detaching the listener removes the view's reference back to the activity through the
    // listener.
    view7f091c38.setOnClickListener(null);
    view7f091c38 = null;
  }
}
