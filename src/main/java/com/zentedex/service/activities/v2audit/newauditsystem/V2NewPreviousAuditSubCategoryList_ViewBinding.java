/*
 * Binds rlScore for the sub-category list by finding it in the given view, or by default in the
 * activity window's decor view, and assigning it to the target field. unbind clears that field and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class V2NewPreviousAuditSubCategoryList_ViewBinding implements Unbinder {
  private V2NewPreviousAuditSubCategoryList target;

  @UiThread
  public V2NewPreviousAuditSubCategoryList_ViewBinding(V2NewPreviousAuditSubCategoryList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public V2NewPreviousAuditSubCategoryList_ViewBinding(V2NewPreviousAuditSubCategoryList target, View source) {
    this.target = target;

    target.rlScore = Utils.findRequiredViewAsType(source, R.id.rlScore, "field 'rlScore'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V2NewPreviousAuditSubCategoryList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlScore = null;
  }
}
