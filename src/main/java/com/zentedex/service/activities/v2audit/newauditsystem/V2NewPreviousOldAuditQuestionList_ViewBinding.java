/*
 * Binds the three annotated views of V2NewPreviousOldAuditQuestionList by id within a root view
 * and assigns them to its fields. unbind clears them again. The one-argument constructor uses the
 * activity window's decor view as that root.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class V2NewPreviousOldAuditQuestionList_ViewBinding implements Unbinder {
  private V2NewPreviousOldAuditQuestionList target;

  @UiThread
  public V2NewPreviousOldAuditQuestionList_ViewBinding(V2NewPreviousOldAuditQuestionList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public V2NewPreviousOldAuditQuestionList_ViewBinding(V2NewPreviousOldAuditQuestionList target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTopic = Utils.findRequiredViewAsType(source, R.id.txtTopic, "field 'txtTopic'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V2NewPreviousOldAuditQuestionList target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtTopic = null;
    target.btnSave = null;
  }
}
