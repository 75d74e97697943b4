/*
 * Binds SyncActivityFinalNew's nine views. These are the category and topic texts with their
 * last-synced labels and status views, the audit and dealer table texts, and the continue button.
 * The constructor looks each one up under a root view, by default the window's decor view, and
 * assigns it to the activity's field; a missing or wrongly typed view throws at once. unbind
 * resets all nine fields to null and throws if called a second time.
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

public class SyncActivityFinalNew_ViewBinding implements Unbinder {
  private SyncActivityFinalNew target;

  @UiThread
  public SyncActivityFinalNew_ViewBinding(SyncActivityFinalNew target) {
    // Binding from the decor view needs the activity's layout to be inflated already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyncActivityFinalNew_ViewBinding(SyncActivityFinalNew target, View source) {
    this.target = target;

    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtAuditTable = Utils.findRequiredViewAsType(source, R.id.txtAuditTable, "field 'txtAuditTable'", TextView.class);
    target.lblCatSync = Utils.findRequiredViewAsType(source, R.id.lblLastCatSynced, "field 'lblCatSync'", TextView.class);
    // Both status views, imgCatSync and imgTopicSync, are looked up as TextView even though their
    // names begin with img.
    target.imgCatSync = Utils.findRequiredViewAsType(source, R.id.txtCatStatus, "field 'imgCatSync'", TextView.class);
    target.txtTopic = Utils.findRequiredViewAsType(source, R.id.txtTopic, "field 'txtTopic'", TextView.class);
    // txtAuditTable and txtDealerTable are the two bindings this class has beyond the seven in
    // SyncActivityFinalEdited_ViewBinding.
    target.txtDealerTable = Utils.findRequiredViewAsType(source, R.id.txtDealerTable, "field 'txtDealerTable'", TextView.class);
    target.lbltopicSync = Utils.findRequiredViewAsType(source, R.id.lblLastTopicSynced, "field 'lbltopicSync'", TextView.class);
    target.imgTopicSync = Utils.findRequiredViewAsType(source, R.id.txtTopicStatus, "field 'imgTopicSync'", TextView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncActivityFinalNew target = this.target;
    // Guards against a double unbind: target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCategory = null;
    target.txtAuditTable = null;
    target.lblCatSync = null;
    target.imgCatSync = null;
    target.txtTopic = null;
    target.txtDealerTable = null;
    target.lbltopicSync = null;
    target.imgTopicSync = null;
    target.btnContinue = null;
  }
}
