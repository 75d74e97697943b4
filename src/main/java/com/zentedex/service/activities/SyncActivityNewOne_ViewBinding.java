/*
 * Fills 29 view fields of SyncActivityNewOne from its layout and clears them again. The fields
 * come in seven groups of four, one per synced table: a name TextView, a status TextView, a
 * last-synced label and an ImageView, plus the continue button. The one-argument constructor roots
 * lookups at the window's decor view. The two-argument one needs the content view already set,
 * because each required lookup throws if an id is missing or holds another view type.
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

public class SyncActivityNewOne_ViewBinding implements Unbinder {
  private SyncActivityNewOne target;

  /**
   * Convenience entry for an activity: binds against the whole window.
   */
  @UiThread
  public SyncActivityNewOne_ViewBinding(SyncActivityNewOne target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyncActivityNewOne_ViewBinding(SyncActivityNewOne target, View source) {
    this.target = target;

    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtCategoryStatus = Utils.findRequiredViewAsType(source, R.id.txtCatStatus, "field 'txtCategoryStatus'", TextView.class);
    target.lblCatSync = Utils.findRequiredViewAsType(source, R.id.lblLastCatSynced, "field 'lblCatSync'", TextView.class);
    // Here imgCatSync is an ImageView, so the activity's field must accept one.
    target.imgCatSync = Utils.findRequiredViewAsType(source, R.id.imgCatSync, "field 'imgCatSync'", ImageView.class);
    target.txtTopic = Utils.findRequiredViewAsType(source, R.id.txtTopic, "field 'txtTopic'", TextView.class);
    target.txtTopicStatus = Utils.findRequiredViewAsType(source, R.id.txtTopicStatus, "field 'txtTopicStatus'", TextView.class);
    target.lbltopicSync = Utils.findRequiredViewAsType(source, R.id.lblLastTopicSynced, "field 'lbltopicSync'", TextView.class);
    target.imgTopicSync = Utils.findRequiredViewAsType(source, R.id.imgTopicSync, "field 'imgTopicSync'", ImageView.class);
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txtQuestion, "field 'txtQuestion'", TextView.class);
    target.txtQuestionStatus = Utils.findRequiredViewAsType(source, R.id.txtQuestionStatus, "field 'txtQuestionStatus'", TextView.class);
    target.lblQuestionSync = Utils.findRequiredViewAsType(source, R.id.lblLastQuestionSynced, "field 'lblQuestionSync'", TextView.class);
    target.imgQuestionSync = Utils.findRequiredViewAsType(source, R.id.imgQuestionSync, "field 'imgQuestionSync'", ImageView.class);
    target.txtAuditMaster = Utils.findRequiredViewAsType(source, R.id.txtAuditMaster, "field 'txtAuditMaster'", TextView.class);
    target.txtAuditMasterStatus = Utils.findRequiredViewAsType(source, R.id.txtAuditMasterStatus, "field 'txtAuditMasterStatus'", TextView.class);
    target.lblAuditSynced = Utils.findRequiredViewAsType(source, R.id.lblLastAuditSynced, "field 'lblAuditSynced'", TextView.class);
    target.imgAuditMasterSync = Utils.findRequiredViewAsType(source, R.id.imgAuditMasterSync, "field 'imgAuditMasterSync'", ImageView.class);
    // Field names and view ids do not always match here: txtAuditCategoryMap reads txtAuditCatMap
    // and txtQuestionTop reads txtQuestionTopic, so renaming a layout id means editing the id
    // argument, not the field.
    target.txtAuditCategoryMap = Utils.findRequiredViewAsType(source, R.id.txtAuditCatMap, "field 'txtAuditCategoryMap'", TextView.class);
    target.txtAuditCategoryMapStatus = Utils.findRequiredViewAsType(source, R.id.txtAuditCategoryMapStatus, "field 'txtAuditCategoryMapStatus'", TextView.class);
    target.lblAuditCatSynced = Utils.findRequiredViewAsType(source, R.id.lblLastAuditCatSynced, "field 'lblAuditCatSynced'", TextView.class);
    target.imgAuditCategoryMapSync = Utils.findRequiredViewAsType(source, R.id.imgAuditCategorySync, "field 'imgAuditCategoryMapSync'", ImageView.class);
    target.txtQuestionTop = Utils.findRequiredViewAsType(source, R.id.txtQuestionTopic, "field 'txtQuestionTop'", TextView.class);
    target.txtAuditQuestionTopicStatus = Utils.findRequiredViewAsType(source, R.id.txtAuditQuestionTopicStatus, "field 'txtAuditQuestionTopicStatus'", TextView.class);
    target.lblAuditTopiSynced = Utils.findRequiredViewAsType(source, R.id.lblLastTopicMapSynced, "field 'lblAuditTopiSynced'", TextView.class);
    target.imgAuditQuestionTopicSync = Utils.findRequiredViewAsType(source, R.id.imgAuditQuestionTopicSync, "field 'imgAuditQuestionTopicSync'", ImageView.class);
    // The user group reads dealer-named ids (txtDealer, lblLastDealerSynced, imgDealerSync), and
    // its label is looked up before its status text, unlike the other groups; each lookup is
    // independent, so this order does not change the result.
    target.txtUser = Utils.findRequiredViewAsType(source, R.id.txtDealer, "field 'txtUser'", TextView.class);
    target.lblDealerSync = Utils.findRequiredViewAsType(source, R.id.lblLastDealerSynced, "field 'lblDealerSync'", TextView.class);
    target.txtUserMasterSyncStatus = Utils.findRequiredViewAsType(source, R.id.txtUserMasterSyncStatus, "field 'txtUserMasterSyncStatus'", TextView.class);
    target.imgUserMasterSync = Utils.findRequiredViewAsType(source, R.id.imgDealerSync, "field 'imgUserMasterSync'", ImageView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
  }

  /**
   * Releases the view references so the activity no longer holds them after teardown; allowed only
   * once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    SyncActivityNewOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before the field writes is what makes a second call throw rather than
    // repeat.
    this.target = null;

    // Each field assigned in the constructor is nulled here, so a field added there must be added
    // here too.
    target.txtCategory = null;
    target.txtCategoryStatus = null;
    target.lblCatSync = null;
    target.imgCatSync = null;
    target.txtTopic = null;
    target.txtTopicStatus = null;
    target.lbltopicSync = null;
    target.imgTopicSync = null;
    target.txtQuestion = null;
    target.txtQuestionStatus = null;
    target.lblQuestionSync = null;
    target.imgQuestionSync = null;
    target.txtAuditMaster = null;
    target.txtAuditMasterStatus = null;
    target.lblAuditSynced = null;
    target.imgAuditMasterSync = null;
    target.txtAuditCategoryMap = null;
    target.txtAuditCategoryMapStatus = null;
    target.lblAuditCatSynced = null;
    target.imgAuditCategoryMapSync = null;
    target.txtQuestionTop = null;
    target.txtAuditQuestionTopicStatus = null;
    target.lblAuditTopiSynced = null;
    target.imgAuditQuestionTopicSync = null;
    target.txtUser = null;
    target.lblDealerSync = null;
    target.txtUserMasterSyncStatus = null;
    target.imgUserMasterSync = null;
    target.btnContinue = null;
  }
}
