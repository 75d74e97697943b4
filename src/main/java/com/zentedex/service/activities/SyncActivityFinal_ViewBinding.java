/*
 * Fills SyncActivityFinal's seven view fields from its layout and clears them again. The
 * one-argument constructor roots the lookup at the activity window's decor view and hands off to
 * the two-argument one. That constructor must run after the content view is set, because each
 * required lookup throws if an id is absent or holds another view type. unbind may be called only
 * once per binding.
 */
package com.zentedex.service.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class SyncActivityFinal_ViewBinding implements Unbinder {
  private SyncActivityFinal target;

  @UiThread
  public SyncActivityFinal_ViewBinding(SyncActivityFinal target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyncActivityFinal_ViewBinding(SyncActivityFinal target, View source) {
    this.target = target;

    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.lblCatSync = Utils.findRequiredViewAsType(source, R.id.lblLastCatSynced, "field 'lblCatSync'", TextView.class);
    // The field named imgCatSync receives the txtCatStatus view as a TextView, and imgTopicSync
    // below likewise receives txtTopicStatus.
    target.imgCatSync = Utils.findRequiredViewAsType(source, R.id.txtCatStatus, "field 'imgCatSync'", TextView.class);
    target.txtTopic = Utils.findRequiredViewAsType(source, R.id.txtTopic, "field 'txtTopic'", TextView.class);
    target.lbltopicSync = Utils.findRequiredViewAsType(source, R.id.lblLastTopicSynced, "field 'lbltopicSync'", TextView.class);
    target.imgTopicSync = Utils.findRequiredViewAsType(source, R.id.txtTopicStatus, "field 'imgTopicSync'", TextView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncActivityFinal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field writes is what makes a repeat call hit the exception above.
    this.target = null;

    target.txtCategory = null;
    target.lblCatSync = null;
    target.imgCatSync = null;
    target.txtTopic = null;
    target.lbltopicSync = null;
    target.imgTopicSync = null;
    target.btnContinue = null;
  }
}
