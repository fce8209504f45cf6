/*
 * Binds the activity's radio group, view pager and five type radio buttons into its fields. Clicks
 * on the back view go to newsOnClickListener through a debouncing listener. The back view is kept
 * in newsBackView because the activity has no field for it, and unbind needs it to detach the
 * listener. unbind clears the fields and the listener once; a second call throws.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentmsg;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View newsBackView;

  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    target.newsRadioGroup = Utils.findRequiredViewAsType(source, R.id.news_radio_group, "field 'newsRadioGroup'", RadioGroup.class);
    target.newsViewPage = Utils.findRequiredViewAsType(source, R.id.news_view_page, "field 'newsViewPage'", ViewPager.class);
    target.newsTypeWarming = Utils.findRequiredViewAsType(source, R.id.news_type_warming, "field 'newsTypeWarming'", RadioButton.class);
    target.newsTypePending = Utils.findRequiredViewAsType(source, R.id.news_type_pending, "field 'newsTypePending'", RadioButton.class);
    target.newsTypeOrder = Utils.findRequiredViewAsType(source, R.id.news_type_order, "field 'newsTypeOrder'", RadioButton.class);
    target.newsTypeAnnounce = Utils.findRequiredViewAsType(source, R.id.news_type_announce, "field 'newsTypeAnnounce'", RadioButton.class);
    target.newsTypeRemind = Utils.findRequiredViewAsType(source, R.id.news_type_remind, "field 'newsTypeRemind'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.news_back, "method 'newsOnClickListener'");
    newsBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread next runs its queue,
    // so a quick double tap calls newsOnClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.newsOnClickListener(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsRadioGroup = null;
    target.newsViewPage = null;
    target.newsTypeWarming = null;
    target.newsTypePending = null;
    target.newsTypeOrder = null;
    target.newsTypeAnnounce = null;
    target.newsTypeRemind = null;

    // Removing the listener drops its reference to the unbound activity.
    newsBackView.setOnClickListener(null);
    newsBackView = null;
  }
}
