/*
 * Binds the toolbar of a V2SummaryPage through ButterKnife and releases it in unbind. The
 * one-argument constructor searches the window's decor view, and unbind sets the field to null,
 * throwing if it is called a second time.
 */
package com.zentedex.service.activities.v2audit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class V2SummaryPage_ViewBinding implements Unbinder {
  private V2SummaryPage target;

  @UiThread
  public V2SummaryPage_ViewBinding(V2SummaryPage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public V2SummaryPage_ViewBinding(V2SummaryPage target, View source) {
    this.target = target;

    // Throws if there is no Toolbar with id toolbar under source.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V2SummaryPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
