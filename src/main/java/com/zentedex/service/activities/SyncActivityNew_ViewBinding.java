/*
 * Binds SyncActivityNew's RecyclerView and continue button from its layout and nulls them on
 * unbind. The one-argument constructor roots the lookup at the window's decor view. Each lookup
 * throws if its id is missing or holds another type, so binding must run after setContentView.
 */
package com.zentedex.service.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class SyncActivityNew_ViewBinding implements Unbinder {
  private SyncActivityNew target;

  @UiThread
  public SyncActivityNew_ViewBinding(SyncActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyncActivityNew_ViewBinding(SyncActivityNew target, View source) {
    this.target = target;

    target.rView = Utils.findRequiredViewAsType(source, R.id.rvTabList, "field 'rView'", RecyclerView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncActivityNew target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rView = null;
    target.btnContinue = null;
  }
}
