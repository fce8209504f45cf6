/*
 * Looks up the fragment's navigation view and inspection list in the given root view and stores
 * them in the fragment's fields. If either id is absent, it throws an exception naming the field.
 * Unbind nulls both fields and the stored target, so calling it twice throws.
 */
package com.bradedex.housekeeper.ui.fragment.activitymain;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.NavigationView;

public class KnowledgeFragment_ViewBinding implements Unbinder {
  private KnowledgeFragment target;

  public KnowledgeFragment_ViewBinding(KnowledgeFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.fragment_knowledge_navigationview, "field 'title'", NavigationView.class);
    target.inspectionRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_knowledge_recyclerview_inspection_application, "field 'inspectionRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KnowledgeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.inspectionRecyclerView = null;
  }
}
