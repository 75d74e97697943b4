/*
 * Assigns the toolbar, title label, search box and create button of PreviousEmployeeListActivity
 * from views found by id, and clears them on unbind. The one-argument constructor passes the
 * window's decor view as the root to search. After unbind, target is null, so calling unbind again
 * throws.
 */
package com.zentedex.service.online.activites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class PreviousEmployeeListActivity_ViewBinding implements Unbinder {
  private PreviousEmployeeListActivity target;

  @UiThread
  public PreviousEmployeeListActivity_ViewBinding(PreviousEmployeeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviousEmployeeListActivity_ViewBinding(PreviousEmployeeListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // The search box is bound to etSearch under the id search. A missing view, or one that is not
    // an EditText, stops binding with an error naming the field.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'etSearch'", EditText.class);
    target.btnCreateEmployee = Utils.findRequiredViewAsType(source, R.id.btnCreate, "field 'btnCreateEmployee'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviousEmployeeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtTitle = null;
    target.etSearch = null;
    target.btnCreateEmployee = null;
  }
}
