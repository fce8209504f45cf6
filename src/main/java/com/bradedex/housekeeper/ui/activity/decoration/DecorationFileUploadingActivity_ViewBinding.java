/*
 * Looks up the views of DecorationFileUploadingActivity by resource id and assigns them to eleven
 * of its fields. unbind later sets the same fields to null. Both constructors must run after the
 * activity's layout is in place, because every lookup is required. unbind may be called once;
 * after that the binding no longer refers to the activity.
 */
package com.bradedex.housekeeper.ui.activity.decoration;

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

public class DecorationFileUploadingActivity_ViewBinding implements Unbinder {
  private DecorationFileUploadingActivity target;

  public DecorationFileUploadingActivity_ViewBinding(DecorationFileUploadingActivity target) {
    // Using the window's decor view as the root means each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public DecorationFileUploadingActivity_ViewBinding(DecorationFileUploadingActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The field name and the id differ here (custom_title_back versus customtitle_back), and the
    // error text quotes the field name, not the id.
    target.custom_title_back = Utils.findRequiredViewAsType(source, R.id.customtitle_back, "field 'custom_title_back'", ImageView.class);
    target.customtitle_save = Utils.findRequiredViewAsType(source, R.id.customtitle_save, "field 'customtitle_save'", TextView.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.selectLayout, "field 'selectLayout'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.fillListView = Utils.findRequiredViewAsType(source, R.id.fillListView, "field 'fillListView'", FillListView.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
    target.deleteFile = Utils.findRequiredViewAsType(source, R.id.deleteFile, "field 'deleteFile'", TextView.class);
    target.reLoadFile = Utils.findRequiredViewAsType(source, R.id.reLoadFile, "field 'reLoadFile'", TextView.class);
    target.fillListLine = Utils.findRequiredViewAsType(source, R.id.fillListLine, "field 'fillListLine'", TextView.class);
    // loadLayout is required like the others, so a layout without it makes construction fail even
    // when the other ten views exist.
    target.loadLayout=Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    DecorationFileUploadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so later calls see the binding as already
    // cleared.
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
    // After this, any activity code that still uses these fields will find null.
    target.loadLayout=null;
  }
}
