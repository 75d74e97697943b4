/*
 * Fills 22 view fields of SyncActivity from its layout and clears them again. The fields come in
 * seven groups of three, one per table: a name TextView, a status TextView and an ImageView, plus
 * the continue button. The one-argument constructor uses the window's decor view as the root and
 * defers to the two-argument one. That constructor must run once the content view exists, because
 * each required lookup throws on a missing id or a view of another type.
 */
package com.zentedex.service.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class SyncActivity_ViewBinding implements Unbinder {
  private SyncActivity target;

  /**
   * Binds against the whole activity window.
   */
  @UiThread
  public SyncActivity_ViewBinding(SyncActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyncActivity_ViewBinding(SyncActivity target, View source) {
    this.target = target;

    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtCategoryStatus = Utils.findRequiredViewAsType(source, R.id.txtCatStatus, "field 'txtCategoryStatus'", TextView.class);
    target.imgCatSync = Utils.findRequiredViewAsType(source, R.id.imgCatSync, "field 'imgCatSync'", ImageView.class);
    target.txtTopic = Utils.findRequiredViewAsType(source, R.id.txtTopic, "field 'txtTopic'", TextView.class);
    target.txtTopicStatus = Utils.findRequiredViewAsType(source, R.id.txtTopicStatus, "field 'txtTopicStatus'", TextView.class);
    target.imgTopicSync = Utils.findRequiredViewAsType(source, R.id.imgTopicSync, "field 'imgTopicSync'", ImageView.class);
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txtQuestion, "field 'txtQuestion'", TextView.class);
    target.txtQuestionStatus = Utils.findRequiredViewAsType(source, R.id.txtQuestionStatus, "field 'txtQuestionStatus'", TextView.class);
    target.imgQuestionSync = Utils.findRequiredViewAsType(source, R.id.imgQuestionSync, "field 'imgQuestionSync'", ImageView.class);
    target.txtAuditMaster = Utils.findRequiredViewAsType(source, R.id.txtAuditMaster, "field 'txtAuditMaster'", TextView.class);
    target.txtAuditMasterStatus = Utils.findRequiredViewAsType(source, R.id.txtAuditMasterStatus, "field 'txtAuditMasterStatus'", TextView.class);
    target.imgAuditMasterSync = Utils.findRequiredViewAsType(source, R.id.imgAuditMasterSync, "field 'imgAuditMasterSync'", ImageView.class);
    // In this binding most ids mirror their field names, for example txtAuditCategoryMap and
    // txtQuestionTop, so a layout for this activity must use exactly these ids.
    target.txtAuditCategoryMap = Utils.findRequiredViewAsType(source, R.id.txtAuditCategoryMap, "field 'txtAuditCategoryMap'", TextView.class);
    target.txtAuditCategoryMapStatus = Utils.findRequiredViewAsType(source, R.id.txtAuditCategoryMapStatus, "field 'txtAuditCategoryMapStatus'", TextView.class);
    target.imgAuditCategoryMapSync = Utils.findRequiredViewAsType(source, R.id.imgAuditCategorySync, "field 'imgAuditCategoryMapSync'", ImageView.class);
    target.txtQuestionTop = Utils.findRequiredViewAsType(source, R.id.txtQuestionTop, "field 'txtQuestionTop'", TextView.class);
    target.txtAuditQuestionTopicStatus = Utils.findRequiredViewAsType(source, R.id.txtAuditQuestionTopicStatus, "field 'txtAuditQuestionTopicStatus'", TextView.class);
    target.imgAuditQuestionTopicSync = Utils.findRequiredViewAsType(source, R.id.imgAuditQuestionTopicSync, "field 'imgAuditQuestionTopicSync'", ImageView.class);
    // The user group reads ids named after the fields themselves: txtUser, txtUserMasterSyncStatus
    // and imgUserMasterSync.
    target.txtUser = Utils.findRequiredViewAsType(source, R.id.txtUser, "field 'txtUser'", TextView.class);
    target.txtUserMasterSyncStatus = Utils.findRequiredViewAsType(source, R.id.txtUserMasterSyncStatus, "field 'txtUserMasterSyncStatus'", TextView.class);
    target.imgUserMasterSync = Utils.findRequiredViewAsType(source, R.id.imgUserMasterSync, "field 'imgUserMasterSync'", ImageView.class);
    // The continue button is looked up as a Button; any other view type at this id makes the
    // lookup throw.
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
  }

  /**
   * Releases every bound view reference; a binding may be unbound only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    SyncActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the null check above with
    // IllegalStateException.
    this.target = null;

    // Each field set in the constructor is nulled here, so a field added there must be added here
    // as well.
    target.txtCategory = null;
    target.txtCategoryStatus = null;
    target.imgCatSync = null;
    target.txtTopic = null;
    target.txtTopicStatus = null;
    target.imgTopicSync = null;
    target.txtQuestion = null;
    target.txtQuestionStatus = null;
    target.imgQuestionSync = null;
    target.txtAuditMaster = null;
    target.txtAuditMasterStatus = null;
    target.imgAuditMasterSync = null;
    target.txtAuditCategoryMap = null;
    target.txtAuditCategoryMapStatus = null;
    target.imgAuditCategoryMapSync = null;
    target.txtQuestionTop = null;
    target.txtAuditQuestionTopicStatus = null;
    target.imgAuditQuestionTopicSync = null;
    target.txtUser = null;
    target.txtUserMasterSyncStatus = null;
    target.imgUserMasterSync = null;
    target.btnContinue = null;
  }
}
