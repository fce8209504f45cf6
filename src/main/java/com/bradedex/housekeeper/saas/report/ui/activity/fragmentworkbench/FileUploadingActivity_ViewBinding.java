/*
 * Looks up the views of a FileUploadingActivity layout and stores each one in a field of the
 * activity, then clears those fields again on unbind. The constructor must run after the
 * activity's content view is set, because every lookup is required and fails if its id is absent.
 * Unbind must be called at most once per binding.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.FillListView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class FileUploadingActivity_ViewBinding implements Unbinder {
  private FileUploadingActivity target;
  public FileUploadingActivity_ViewBinding(FileUploadingActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's window
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }
  public FileUploadingActivity_ViewBinding(FileUploadingActivity target, View source) {
    this.target = target;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The field name custom_title_back differs from the id customtitle_back. The string argument
    // only labels the field in the error raised when the view is missing or is not an ImageView.
    target.custom_title_back = Utils.findRequiredViewAsType(source, R.id.customtitle_back, "field 'custom_title_back'", ImageView.class);
    target.customtitle_save = Utils.findRequiredViewAsType(source, R.id.customtitle_save, "field 'customtitle_save'", TextView.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.selectLayout, "field 'selectLayout'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.fillListView = Utils.findRequiredViewAsType(source, R.id.fillListView, "field 'fillListView'", FillListView.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
    target.deleteFile = Utils.findRequiredViewAsType(source, R.id.deleteFile, "field 'deleteFile'", TextView.class);
    target.reLoadFile = Utils.findRequiredViewAsType(source, R.id.reLoadFile, "field 'reLoadFile'", TextView.class);
    target.fillListLine = Utils.findRequiredViewAsType(source, R.id.fillListLine, "field 'fillListLine'", TextView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
  }
  @Override
  public void unbind() {
    FileUploadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind hits the check above instead of clearing the
    // fields twice.
    this.target = null;
    target.title = null;
    target.custom_title_back = null;
    target.customtitle_save = null;
    target.selectLayout = null;
    target.checkBox = null;
    target.fillListView = null;
    target.btnLayout = null;
    target.deleteFile = null;
    target.reLoadFile = null;
    target.fillListLine = null;
    target.loadLayout = null;
  }
}
