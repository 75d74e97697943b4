/*
 * Looks up the activity's toolbar, topic text and save button in a view tree, stores them into the
 * activity's fields, and clears those fields again on unbind.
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

public class V2OldAuditQuestionListActivity_ViewBinding implements Unbinder {
  private V2OldAuditQuestionListActivity target;

  @UiThread
  public V2OldAuditQuestionListActivity_ViewBinding(V2OldAuditQuestionListActivity target) {
    // With only the activity given, its window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public V2OldAuditQuestionListActivity_ViewBinding(V2OldAuditQuestionListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, naming the field in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTopic = Utils.findRequiredViewAsType(source, R.id.txtTopic, "field 'txtTopic'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V2OldAuditQuestionListActivity target = this.target;
    // Unbinding is allowed once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtTopic = null;
    target.btnSave = null;
  }
}
