/*
 * Binds the toolbar, topic text and back button fields of the activity to views found by id under
 * a source view, by default the window's decor view. Each lookup fails if the view is absent or of
 * the wrong type. unbind sets those three fields back to null and forgets the target, so a second
 * call throws IllegalStateException.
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

public class V2StatutoryNormsAuditQuestionListActivity_ViewBinding implements Unbinder {
  private V2StatutoryNormsAuditQuestionListActivity target;

  @UiThread
  public V2StatutoryNormsAuditQuestionListActivity_ViewBinding(
      V2StatutoryNormsAuditQuestionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public V2StatutoryNormsAuditQuestionListActivity_ViewBinding(
      V2StatutoryNormsAuditQuestionListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTopic = Utils.findRequiredViewAsType(source, R.id.txtTopic, "field 'txtTopic'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V2StatutoryNormsAuditQuestionListActivity target = this.target;
    // Clearing the target first is what makes any repeated unbind fail here instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtTopic = null;
    target.btnBack = null;
  }
}
