/*
 * Connects DealerListActivity's toolbar, title and search field to views in its window and clears
 * them again on unbind. ButterKnife.bind(this) in the activity's onCreate creates it, and the
 * one-argument constructor searches the whole decor view.
 */
package com.zentedex.service.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class DealerListActivity_ViewBinding implements Unbinder {
  private DealerListActivity target;

  @UiThread
  public DealerListActivity_ViewBinding(DealerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealerListActivity_ViewBinding(DealerListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerListActivity target = this.target;
    // unbind works only once, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtTitle = null;
    target.etSearch = null;
  }
}
