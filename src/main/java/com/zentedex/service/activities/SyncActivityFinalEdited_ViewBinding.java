/*
 * Binds SyncActivityFinalEdited's seven views: the category and topic texts, their last-synced
 * labels, their status views and the continue button. The constructor looks each one up under a
 * root view, by default the window's decor view, and writes it into the activity's field. A
 * missing view or a view of the wrong class throws right away. unbind sets all seven fields back
 * to null and can be called once only.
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

public class SyncActivityFinalEdited_ViewBinding implements Unbinder {
  private SyncActivityFinalEdited target;

  @UiThread
  public SyncActivityFinalEdited_ViewBinding(SyncActivityFinalEdited target) {
    // Uses the window's decor view as the root, so the layout must be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyncActivityFinalEdited_ViewBinding(SyncActivityFinalEdited target, View source) {
    this.target = target;

    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.lblCatSync = Utils.findRequiredViewAsType(source, R.id.lblLastCatSynced, "field 'lblCatSync'", TextView.class);
    // imgCatSync and imgTopicSync are bound as TextViews from the status ids, so the activity must
    // declare them as TextView.
    target.imgCatSync = Utils.findRequiredViewAsType(source, R.id.txtCatStatus, "field 'imgCatSync'", TextView.class);
    target.txtTopic = Utils.findRequiredViewAsType(source, R.id.txtTopic, "field 'txtTopic'", TextView.class);
    target.lbltopicSync = Utils.findRequiredViewAsType(source, R.id.lblLastTopicSynced, "field 'lbltopicSync'", TextView.class);
    target.imgTopicSync = Utils.findRequiredViewAsType(source, R.id.txtTopicStatus, "field 'imgTopicSync'", TextView.class);
    // Each findRequiredViewAsType throws with the field's name if its id is absent.
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncActivityFinalEdited target = this.target;
    // A repeated unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
