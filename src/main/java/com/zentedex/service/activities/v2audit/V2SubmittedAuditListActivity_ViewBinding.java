/*
 * Wires three views of a V2SubmittedAuditListActivity into its fields through ButterKnife's
 * Unbinder contract, and clears them again. The one-argument constructor takes the window's decor
 * view as the search root and delegates to the two-argument one, which looks each view up by id
 * and casts it, throwing if it is missing.
 */
package com.zentedex.service.activities.v2audit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class V2SubmittedAuditListActivity_ViewBinding implements Unbinder {
  private V2SubmittedAuditListActivity target;

  @UiThread
  public V2SubmittedAuditListActivity_ViewBinding(V2SubmittedAuditListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public V2SubmittedAuditListActivity_ViewBinding(V2SubmittedAuditListActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V2SubmittedAuditListActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtTitle = null;
    target.etSearch = null;
  }
}
