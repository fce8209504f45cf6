/*
 * Binds the views of the notice detail screen to fields of NoticeInfoActivity: the title bar, the
 * notice title and time texts, the web view and the loading layout. The constructor fills those
 * fields, and unbind sets them back to null.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentmsg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

import www.bradedex.com.library.widget.NavigationView;

public class NoticeInfoActivity_ViewBinding implements Unbinder {
  private NoticeInfoActivity target;

  @UiThread
  public NoticeInfoActivity_ViewBinding(NoticeInfoActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeInfoActivity_ViewBinding(NoticeInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type; the quoted field
    // name goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'title'", NavigationView.class);
    target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_noticeinfo_title, "field 'noticeTitle'", TextView.class);
    target.noticeTime = Utils.findRequiredViewAsType(source, R.id.tv_noticeinfo_time, "field 'noticeTime'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeInfoActivity target = this.target;
    // A second unbind is an error, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so any later unbind call fails
    // at the check above.
    this.target = null;

    target.title = null;
    target.noticeTitle = null;
    target.noticeTime = null;
    target.webview = null;
    target.loadLayout = null;
  }
}
