/*
 * Connects a FitmentTodoActivity to the views in its layout and sends clicks on the search text to
 * the activity's onClick. The constructor fills each field by id. unbind clears every field and
 * removes the click listener. Each lookup fails if its id is missing or the view has a different
 * type, so the layout must contain all thirteen ids. unbind may run only once.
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

public class FitmentTodoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private FitmentTodoActivity target;

  /**
   * Holds the search view so unbind can detach the click listener that the constructor attached to
   * it.
   */
  private View view7f091c38;

  public FitmentTodoActivity_ViewBinding(FitmentTodoActivity target) {
    // Searches from the window's decor view, so it must run after the activity has set its content
    // view, or the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public FitmentTodoActivity_ViewBinding(final FitmentTodoActivity target, View source) {
    this.target = target;

    View view;
    target.edSearchInput = Utils.findRequiredViewAsType(source, R.id.ed_searchInput, "field 'edSearchInput'", EditText.class);
    // Looked up once as a plain View because the same view serves as the txSearch field and as the
    // source of onClick events.
    view = Utils.findRequiredView(source, R.id.tx_search, "field 'txSearch' and method 'onClick'");
    target.txSearch = Utils.castView(view, R.id.tx_search, "field 'txSearch'", TextView.class);
    view7f091c38 = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap calls onClick only once.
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
    FitmentTodoActivity target = this.target;
    // A second unbind throws instead of passing silently, because the fields were already cleared.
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

    // Removing the listener drops the listener's reference to the activity, so the cleared
    // activity is no longer reachable through the view.
    view7f091c38.setOnClickListener(null);
    view7f091c38 = null;
  }
}
